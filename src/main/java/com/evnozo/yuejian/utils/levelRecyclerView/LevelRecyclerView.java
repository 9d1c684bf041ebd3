package com.evnozo.yuejian.utils.levelRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose items snap to the middle ("the level"). When a scroll settles, the
 * position that sits on the level is handed to the LevelListener.
 */
public class LevelRecyclerView extends RecyclerView {

    public interface LevelListener {
        void onLevelSelected(int position);
    }

    private LevelListener levelListener;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public LevelRecyclerView(Context context) {
        this(context, null);
    }

    public LevelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public LevelListener getLevelListener() {
        return levelListener;
    }

    public void setLevelListener(LevelListener levelListener) {
        this.levelListener = levelListener;
    }

    /** Brings position onto the level (offset from the start edge when not smooth), then reports it. */
    public void scrollToLevel(int position, boolean smooth, int offset) {
        if (smooth) {
            smoothScrollToPosition(position);
            return;
        }
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, offset);
        post(() -> {
            if (levelListener != null) levelListener.onLevelSelected(position);
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || levelListener == null) return;
        View snap = snapHelper.findSnapView(getLayoutManager());
        int position = snap == null ? NO_POSITION : getChildAdapterPosition(snap);
        if (position != NO_POSITION) levelListener.onLevelSelected(position);
    }
}
