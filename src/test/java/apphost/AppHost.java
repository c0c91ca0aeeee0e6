package apphost;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app host: plays Android and the user's fingers. It boots the app from its manifest under Robolectric,
 * starts the launcher activity, then runs the typed commands of the script file named by the system property
 * {@code apphost.script} (show, tap ID|"text", scroll ID, type ID text, back, wait SECONDS, shot FILE.png, launch,
 * quit), printing what the screen shows after each. A tap reaches what a finger would (the view or its nearest
 * clickable parent); scroll moves a list or scroll view down by one screen. The activities the app starts are
 * started by the host as Android would; {@code launch} closes them all and taps the launcher icon again (the
 * app's storage stays, as after a real close).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastToast;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        settle(1);
        print();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("apphost.script")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            switch (words[0]) {
                case "show": break;
                case "tap": tap(find(line.substring(4).trim())); settle(1); break;
                case "scroll": View list = find(words[1]); list.scrollBy(0, list.getHeight()); settle(1); break;
                case "type": ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : ""); settle(0); break;
                case "back": back(); settle(1); break;
                case "wait": settle(Double.parseDouble(words[1])); break;
                case "shot": shot(words[1]); break;
                case "launch": closeAll(); start(launch); settle(1); break;
                case "quit": return;
                default: System.out.println("unknown command: " + words[0]);
            }
            print();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class) Class.forName(intent.getComponent().getClassName());
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        for (ActivityController<? extends Activity> held : stack) {
            // singleTask (anywhere in the stack) and singleTop (on top) get the intent in onNewIntent
            if (held.get().getClass() != type || held.get().isFinishing()) continue;
            if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && held == stack.peek()) {
                if (held == stack.peek()) held.pause();
                while (stack.peek() != held) stack.pop().pause().stop().destroy();
                held.newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the main looper, timers and background work run, starting and finishing activities as Android does. */
    private void settle(double seconds) throws Exception {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("(opens outside the app: " + next.getData() + ")");
                } else {
                    start(next);
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            if (stack.isEmpty()) {
                System.out.println("(the app closed)");
                return;
            }
        }
    }

    private void closeAll() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
        if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) stack.pop().destroy();
    }

    /** Clicks as a finger would: the view found, or, when it is not clickable, its nearest clickable parent. */
    private void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private void back() {
        Dialog dialog = topDialog();
        if (dialog != null) dialog.onBackPressed();
        else if (!stack.isEmpty()) stack.peek().get().onBackPressed();
    }

    private Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) top = dialog;
        return top;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (!stack.isEmpty()) roots.add(stack.peek().get().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // a dialog shown again (its activity stopped and started) is listed again
            if (dialog.isShowing() && dialog.getWindow() != null && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** A visible view by id name or by "text", the topmost window first. */
    private View find(String target) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), target);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no visible view " + target);
    }

    private View find(View view, String target) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (target.startsWith("\"") ? view instanceof TextView
                && target.substring(1, target.length() - 1).equals(((TextView) view).getText().toString())
                : target.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print() {
        if (stack.isEmpty()) return;
        System.out.println("== " + stack.peek().get().getClass().getName());
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) System.out.println("-- dialog");
            print(roots.get(i), "");
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (id != null || text) {
            StringBuilder line = new StringBuilder(indent).append(id == null ? "-" : id)
                    .append(" ").append(view.getClass().getSimpleName());
            if (text) line.append(" \"").append(((TextView) view).getText()).append('"');
            if (!view.isEnabled()) line.append(" disabled");
            if (view instanceof Checkable && ((Checkable) view).isChecked()) line.append(" checked");
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private void shot(String file) throws Exception {
        View decor = roots().get(roots().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }
}
