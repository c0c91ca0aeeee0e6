/*
 * Pairs each request command constant with a fixed integer code given to its constructor; the
 * codes skip numbers, so ordinal() does not match value.
 */
package com.common.module.logic.bean;

public enum RequestCmdID {
    Cmd_GetEmulatorName(1),
    Cmd_IsRootDevice(2),
    Cmd_DeviceID(3),
    Cmd_GetHTPVersion(7),
    Cmd_GetEncHTPVersion(9),
    Cmd_GetHtpStatus(14),
    Cmd_SetConfigData(16),
    Cmd_SetResponseData(17),

    ;

    public int value;

    RequestCmdID(int value) {
        this.value = value;
    }
}
