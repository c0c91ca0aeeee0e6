package com.hebcd.cdxt.ui.activity

// The app's screens under the names that their starters use; the manifest declares the screens themselves.
typealias LActivity = com.common.module.ui.activity.LoginActivity
typealias BActivity = com.common.module.ui.activity.BindWechatActivity
typealias RActivity = com.common.module.ui.activity.RegisterActivity
typealias PActivity = com.common.module.ui.activity.PrivacyActivity
typealias CUActivity = com.common.module.ui.activity.CurrencyWebViewActivity
typealias ARActivity = com.common.module.ui.activity.AssistRecordingActivity
typealias TActivity = com.common.module.ui.activity.TeamActivity
typealias THActivity = com.common.module.ui.activity.TheatreActivity
typealias THPActivity = com.common.module.ui.activity.TheatrePlayActivity
typealias THRActivity = com.common.module.ui.activity.TheatreResultActivity
typealias WActivity = com.common.module.ui.activity.WithdrawActivity
typealias WEBActivity = com.common.module.ui.activity.WebViewActivity
