package com.hebcd.cdxt.wxapi

/** The entry that WeChat answers through, named by its convention `<package>.wxapi.WXEntryActivity`. */
class WXEntryActivity : com.common.module.ui.activity.WXEntryActivity()
