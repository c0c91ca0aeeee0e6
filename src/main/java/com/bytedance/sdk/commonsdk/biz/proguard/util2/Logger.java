/*
 * Static logging front end that drops null messages and forwards debug and error output to a
 * replaceable BaseLogger, by default one shared LogcatLogger. A message is written only if the
 * global level is at or below its priority. With the default INFO level, errors pass and debug
 * output is suppressed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util2;

import android.util.Log;

public class Logger {

    /**
     * Uses android.util.Log priorities. Setting it to Log.DEBUG or lower turns on debug output and
     * makes isDebugEnabled true.
     */
    public static int level = Log.INFO;

    public static BaseLogger logger = LogcatLogger.getInstance();

    public static void error(String msg) {
        error("Logger", msg);
    }

    public static void error(final String tag, String msg) {
        if (msg == null) return ;
        if (logger.isLoggable(Log.ERROR)) {
            logger.error(tag, msg);
        }
    }

    public static void debug(final String tag, String msg) {
        if (msg == null) return ;
        if (logger.isLoggable(Log.DEBUG)) {
            logger.debug(tag, msg);
        }
    }

    public static int getLevel() {
        return level;
    }

    public static boolean isDebugEnabled(){
        return level<=Log.DEBUG;
    }

    public static abstract class BaseLogger {

        /**
         * Reads the shared Logger level rather than a level of its own, so changing Logger.level
         * affects every BaseLogger.
         */
        public boolean isLoggable(int level) {
            return Logger.getLevel() <= level;
        }

        public abstract void debug(final String tag, String msg);

        public abstract void error(final String tag, String msg);
    }

    public static final class LogcatLogger extends BaseLogger {

        public LogcatLogger() {
        }

        public static LogcatLogger getInstance() {
            return Holder.get();
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        /**
         * INSTANCE is created when Holder is first loaded, which happens once per class loader, so
         * getInstance always returns the same logger.
         */
        public static class Holder {
            public static final LogcatLogger INSTANCE = new LogcatLogger();

            public static LogcatLogger get() {
                return INSTANCE;
            }
        }
    }


}
