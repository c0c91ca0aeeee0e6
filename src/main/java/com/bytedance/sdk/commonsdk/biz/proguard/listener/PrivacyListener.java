package com.bytedance.sdk.commonsdk.biz.proguard.listener;

/**
 * Told of the privacy dialog's choices: agree, open a document (1 privacy policy, 2 user agreement), disagree.
 */
public interface PrivacyListener {
    void onAgree();

    void onOpenDocument(int type);

    void onDisagree();
}
