/*
 * Swaps one view in its parent container for another view and can put the original back. The
 * constructor records the source view's id and layout params. resolveParent lazily finds and
 * caches the parent and the source's index. replaceWith then removes whatever fills that slot and
 * inserts the new view there with the same id and params, and restoreOriginal reverses it.
 * currentView names the view now in the slot, so each new replacement removes the previous one
 * rather than the original.
 */
package app.view.replace;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * 替换View的工具类
 */
public class ViewReplacer {

    public static final String TAG = "n3.a";
    /**
     * 要被替换的View的id
     */
    public final int viewId;
    /**
     * 当前的View
     */
    public View currentView;
    /**
     * 保存原始的View
     */
    public final View originalView;

    /**
     * 原始View的布局
     */
    public final ViewGroup.LayoutParams originalLayoutParams;

    /**
     * 父容器
     */
    public ViewGroup parentGroup;

    /**
     * View在父容器中的索引位置
     */
    public int childIndex;

    /**
     * 替换View在parentGroup中的位置
     */
    public int replacedIndex = -1;

    //替换的view
    public View replacementView;

    public ViewReplacer(View sourceView) {

        // Stays 0 if resolveParent never finds the source among the parent's children, so a
        // replacement then goes to the front.
        childIndex = 0;
        //保存originalView
        originalView = sourceView;

        // Params and id are captured once here, so later changes to the source view's params are
        // not picked up by replacements or by restore.
        originalLayoutParams = sourceView.getLayoutParams();

        currentView = sourceView;

        viewId = sourceView.getId();
    }

    public View getReplacementView() {
        return replacementView;
    }

    /**
     * 解析父布局
     */
    public final boolean resolveParent() {
        //查找到父控件
        if (parentGroup == null) {
            // Cached after the first success, so later calls do not re-read the parent even if the
            // source view has moved.
            parentGroup = (ViewGroup) originalView.getParent();
            if (parentGroup == null) {
                Log.e(TAG, "the source view have not attach to any view");
                return false;
            }
            //查找child在父容器中的索引位置

            int index = 0;
            int count = parentGroup.getChildCount();

            while (index < count) {
                //找到了适合添加的位置
                if (originalView == parentGroup.getChildAt(index)) {
                    childIndex = index;
                    break;
                }
                index++;
            }
        }
        return true;
    }

    /**
     * 替换成新的View
     */
    public void replaceWith(final View replaceView) {
        if (currentView != replaceView) {
            // addView throws IllegalStateException for a child that already has a parent, so the
            // replacement is detached first.
            if (replaceView.getParent() != null) {
                ViewGroup parent = (ViewGroup) replaceView.getParent();

                parent.removeView(replaceView);
            }
            //查找父控件
            if (resolveParent()) {
                replacementView = replaceView;
                //把自己干掉
                parentGroup.removeView(currentView);

                // Gives the replacement the original id so lookups by that id reach it.
                replacementView.setId(viewId);

                //把新的新布局放到自己的位置上
                parentGroup.addView(replacementView, childIndex, originalLayoutParams);
                //保存当前布局
                currentView = replacementView;
            }
        }
    }

    /**
     * 恢复到原来的状态
     */
    public void restoreOriginal() {
        // Does nothing unless an earlier replaceWith resolved the parent.
        if (parentGroup != null) {
            //干掉当前的view
            parentGroup.removeView(currentView);
            //进行恢复
            parentGroup.addView(originalView, childIndex, originalLayoutParams);
            currentView = originalView;
            replacementView = null;
            replacedIndex = -1;
        }
    }
}
