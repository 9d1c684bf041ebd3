/*
 * Binds the activity_feedback_consult_record_picker layout: a LinearLayout root containing a
 * RecyclerView with ID list. bind looks up only list and reuses the root itself as pickerRoot, so
 * list is the only view that can make it throw.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ActivityFeedbackConsultRecordPickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView list;

    public final LinearLayout pickerRoot;

    private ActivityFeedbackConsultRecordPickerBinding(LinearLayout rootView,
            RecyclerView list, LinearLayout pickerRoot) {
        this.rootView = rootView;
        this.list = list;
        this.pickerRoot = pickerRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackConsultRecordPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackConsultRecordPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root, which bind casts
        // to LinearLayout.
        View root = inflater.inflate(R.layout.activity_feedback_consult_record_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackConsultRecordPickerBinding bind(View rootView) {
        // On a missing view, id holds the ID named in the exception.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewFinder.findChild(rootView, R.id.list);
            if (list == null) {
                break missingId;
            }

            // pickerRoot is the root view itself, not looked up by ID, so it cannot be missing.
            // getRoot and pickerRoot return the same object.
            LinearLayout pickerRoot = (LinearLayout) rootView;

            return new ActivityFeedbackConsultRecordPickerBinding((LinearLayout) rootView, list,
                    pickerRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
