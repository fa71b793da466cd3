package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.BindWeChatClickListener;

public class BindWeChatActivity$$ViewBinder<T extends me.Zenridor.DentistManager.ui.activity.BindWeChatActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.text_view_wechat, "field 'textViewWechat'");
        target.textViewWechat = finder.castView(view, R.id.text_view_wechat, "field 'textViewWechat'");
        view = finder.findRequiredView(source, R.id.layout_bind_wechat, "field 'layoutBindWechat'");
        target.layoutBindWechat = view;
        view = finder.findRequiredView(source, R.id.layout_binded_wechat, "field 'layoutBindedWechat'");
        target.layoutBindedWechat = view;
        view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = finder.castView(view, R.id.button, "field 'button'");
        view.setOnClickListener(new BindWeChatClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.textViewWechat = null;
        target.layoutBindWechat = null;
        target.layoutBindedWechat = null;
        target.button = null;
    }
}
