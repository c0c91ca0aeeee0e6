/*
 * Stand-in for the drama SDK's drama detail player (com.bytedance.sdk.djx, a closed content service
 * and player that cannot be had here). Its fragment is a plain page: back, the drama title, the
 * current episode ("第N集", marked 未解锁 while locked), previous/next and a favourite button. An
 * open episode counts as played and goes into the watch history; a locked one starts the unlock
 * flow of the config's listener: unlockFlowStart; on the app's UnlockCallback.onConfirm the widget
 * asks for the app's ad (showCustomAd); a verified CustomAdCallback.onRewardVerify opens lockSet
 * episodes from the locked one and ends with unlockFlowEnd(drama, null, map); a cancelling
 * onConfirm or an unverified reward ends with an error status.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.Map;

final class DramaDetailWidget implements IDJXWidget {
    private final DJXService service;
    private final DJXDramaDetailConfig config;
    private final DJXService.Entry entry;
    private final DetailFragment fragment = new DetailFragment();
    private int index;

    DramaDetailWidget(DJXService service, DJXWidgetDramaDetailParams params) {
        this.service = service;
        this.config = params.config;
        this.entry = service.entry(params.id);
        this.index = Math.max(1, params.index);
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        show(index);
    }

    private void show(int episode) {
        if (entry == null) return;
        index = Math.max(1, Math.min(episode, entry.total));
        fragment.render();
        if (service.isOpen(entry, index, config.freeSet)) {
            service.recordHistory(entry, index);
        } else if (config.listener != null) {
            config.listener.unlockFlowStart(drama(), new Unlock(index), extra(index));
        }
    }

    private DJXDrama drama() {
        return service.drama(entry, index);
    }

    private static Map<String, Object> extra(int episode) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", episode);
        return map;
    }

    private final class Unlock implements IDJXDramaUnlockListener.UnlockCallback, IDJXDramaUnlockListener.CustomAdCallback {
        private final int from;
        private DJXDramaUnlockInfo info;
        private boolean ended;

        Unlock(int from) {
            this.from = from;
        }

        @Override
        public void onConfirm(DJXDramaUnlockInfo info) {
            if (ended) return;
            if (info.getCancelUnlock()) {
                end(IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL);
                return;
            }
            this.info = info;
            config.listener.showCustomAd(drama(), this);
        }

        // The app's ad is on screen; the episodes open on its reward.
        @Override
        public void onShow(String cpm) {
        }

        @Override
        public void onRewardVerify(DJXRewardAdResult result) {
            if (ended || info == null) return;
            if (!result.verified) {
                end(IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED);
                return;
            }
            service.unlock(entry, from, info.getLockSet());
            end(null);
            if (index == from) show(from);
        }

        private void end(IDJXDramaUnlockListener.UnlockErrorStatus status) {
            ended = true;
            config.listener.unlockFlowEnd(drama(), status, extra(from));
        }
    }

    public static class DetailFragment extends Fragment {
        DramaDetailWidget widget;
        private TextView episode;
        private Button favor;

        /**
         * No video is loaded or played in this stub, unlike the real detail widget, which is a
         * video player; changing episode only redraws the text and updates the stored history or
         * starts the unlock flow.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (widget == null) return root;
            if (!widget.config.hideBack) root.addView(button(context, "返回", widget.config.backListener));
            TextView title = new TextView(context);
            title.setText(widget.entry == null ? "短剧加载失败" : widget.entry.title);
            root.addView(title);
            if (widget.entry == null) return root;
            episode = new TextView(context);
            root.addView(episode);
            root.addView(button(context, "上一集", v -> {
                if (widget.index > 1) widget.show(widget.index - 1);
            }));
            root.addView(button(context, "下一集", v -> {
                if (widget.index < widget.entry.total) widget.show(widget.index + 1);
            }));
            if (!widget.config.hideFavorButton) {
                favor = button(context, "", v -> {
                    widget.service.setFavor(widget.entry, !widget.service.isFavor(widget.entry));
                    render();
                });
                root.addView(favor);
            }
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (widget != null) widget.show(widget.index);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            episode = null;
            favor = null;
        }

        void render() {
            if (episode == null) return;
            boolean open = widget.service.isOpen(widget.entry, widget.index, widget.config.freeSet);
            episode.setText("第" + widget.index + "集" + (open ? "" : "（未解锁）"));
            if (favor != null) favor.setText(widget.service.isFavor(widget.entry) ? "已收藏" : "收藏");
        }

        private static Button button(Context context, String text, View.OnClickListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(listener);
            return button;
        }
    }
}
