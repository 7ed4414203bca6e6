/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
 * A popup: show() puts it in a full-screen, see-through dialog over its activity, with its content laid out
 * from getImplLayoutId() on white unless the content has a background of its own; onCreate() runs once before the first show, onShow() on each show, onDismiss() on
 * each dismiss and onDestroy() when it is destroyed (after dismissal with isDestroyOnDismiss, or with its
 * activity). A touch outside the content or the back key dismisses it, unless the Builder said not to. It is
 * a LifecycleOwner: resumed while shown, destroyed with it. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private final FrameLayout contentFrame;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Dialog dialog;
    private boolean created;
    private boolean isShow;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            destroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getMaxWidth()), limit(heightSpec, getMaxHeight()));
            }
        };
        contentFrame.setClickable(true);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content when there is no layout id: the built-in popups make theirs in code. */
    protected View createImplView() {
        return new View(getContext());
    }

    /** Where the content sits and how large it is: each kind of popup says. */
    protected abstract FrameLayout.LayoutParams contentLayoutParams();

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return isShow;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (isShow || activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (!created) {
            created = true;
            popupImplView = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, false)
                    : createImplView();
            contentFrame.addView(popupImplView);
            contentFrame.setBackgroundColor(popupImplView.getBackground() == null ? Color.WHITE : Color.TRANSPARENT);
            addView(contentFrame, contentLayoutParams());
            onCreate();
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (dialog == null) dialog = createDialog();
        isShow = true;
        dialog.show();
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        if (popupInfo.autoFocusEditText) {
            EditText editText = firstEditText(popupImplView);
            if (editText != null) editText.requestFocus();
        }
        onShow();
        return this;
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.isDismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(false);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return d;
    }

    public void dismiss() {
        if (!isShow) return;
        isShow = false;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        Activity activity = getActivity();
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().removeObserver(hostObserver);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Frees the popup; a later show() builds its content again. */
    public void destroy() {
        if (isShow) {
            popupInfo.isDestroyOnDismiss = true;
            dismiss();
            return;
        }
        dialog = null;
        if (!created) return;
        created = false;
        onDestroy();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        lifecycleRegistry = new LifecycleRegistry(this);
        contentFrame.removeAllViews();
        removeAllViews();
        popupImplView = null;
    }

    /** A touch that reaches the popup itself fell outside its content. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) dismiss();
        return true;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
