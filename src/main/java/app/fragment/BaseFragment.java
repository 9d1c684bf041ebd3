package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import app.ui.base.BaseActivity;

/**
 * Base of the app's fragments. It inflates getLayoutId, then hands the view to the setup hooks
 * (initData, initView, bindViews, onViewCreated, onViewReady, in that order) and tells the
 * fragment when it is shown to or hidden from the user: onVisibilityChanged, onResume2/onPause2,
 * and onLazyLoad once, on the first showing when isLazyLoadEnabled (else right after setup).
 */
public abstract class BaseFragment extends Fragment {
    private boolean visible;
    private boolean lazyLoaded;

    /** A new fragment of the given class with the given arguments (null: none). */
    public static <T extends Fragment> T newInstance(Class<T> fragmentClass, @Nullable Bundle arguments) {
        try {
            T fragment = fragmentClass.getDeclaredConstructor().newInstance();
            if (arguments != null) {
                fragment.setArguments(arguments);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + fragmentClass.getName(), e);
        }
    }

    public static <T extends Fragment> T create(Class<T> fragmentClass, @Nullable Bundle arguments) {
        return newInstance(fragmentClass, arguments);
    }

    /** The layout to inflate; 0 leaves the fragment without a view. */
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return onCreateLayout(savedInstanceState);
    }

    public int onCreateLayout(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initView(View view) {
    }

    public void bindViews(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void onViewReady() {
    }

    public boolean isLazyLoadEnabled() {
        return true;
    }

    public void onLazyLoad() {
    }

    /**
     * @param visible    whether the user now sees the fragment
     * @param invokeInit true on the first showing
     * @param fromUser   true when a hide or show (tab switch) caused it, false for resume/pause
     */
    public void onVisibilityChanged(boolean visible, boolean invokeInit, boolean fromUser) {
    }

    public void onResume2() {
    }

    public void onPause2() {
    }

    /** Whether the fragment takes events from the EventBus while it exists. */
    public boolean usesEventDispatcher() {
        return false;
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /** The context of the host, or null while the fragment is not attached. */
    @Nullable
    public Context getFragmentContext() {
        return getContext();
    }

    /** Whether the fragment's view exists. */
    public boolean isViewReady() {
        return getView() != null;
    }

    /** The hosting activity when it is one of the app's BaseActivity screens, else null. */
    @Nullable
    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (usesEventDispatcher() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId(savedInstanceState);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoaded = false;
        initData(savedInstanceState);
        initView(view);
        bindViews(view);
        onViewCreated(view);
        onViewReady();
        if (!isLazyLoadEnabled()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(true);
    }

    private void updateVisibility(boolean fromUser) {
        boolean nowVisible = isResumed() && !isHidden() && getView() != null;
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        boolean first = nowVisible && !lazyLoaded;
        if (first) {
            lazyLoaded = true;
            onLazyLoad();
        }
        onVisibilityChanged(nowVisible, first, fromUser);
        if (nowVisible) {
            onResume2();
        } else {
            onPause2();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
