/*
 * Wraps the recyclerview layout, whose root view is itself the RecyclerView, so no child lookup is
 * needed. inflate builds the view from the layout resource and passes it to bind, which rejects
 * null and casts it. The same RecyclerView is then exposed both as the root and as recyclerView.
 */
package com.synonor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.base.AppResources;

public final class PlatformFragmentRecyclerviewBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    private PlatformFragmentRecyclerviewBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }


    private final RecyclerView rootView;

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static PlatformFragmentRecyclerviewBinding bind(View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // 给各个子控件赋值
            RecyclerView recyclerView = (RecyclerView) rootView;
            // Passing the one view twice keeps getRoot and recyclerView on the same object; a root
            // of another type fails on the cast above with ClassCastException.
            return new PlatformFragmentRecyclerviewBinding(recyclerView, recyclerView);
        }
    }

    public static PlatformFragmentRecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlatformFragmentRecyclerviewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so a null parent is allowed only when
        // attachToParent is false.
        View item = layoutInflater.inflate(AppResources.layout.platform_fragment_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(item);
        }
        return bind(item);
    }



}
