/*
 * Hosts a DiaryListFragment in fl_main_container, created the first time this fragment becomes
 * visible, together with a particle burst anchored on ivAnchorView. At that moment refreshSse is
 * copied into the child's arguments as "isRefreshSSE". A value set after the first visible change
 * never reaches the diary list.
 */
package app.comment;

import android.os.Bundle;

import app.fragment.BaseFragment;
import app.support.ParticleBurst;
import app.common.util.FragmentUtils;

import com.synonor.base.view.FragmentBindingDelegate;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.databinding.FragmentRecordBinding;
import com.evnozo.yuejian.main.fragment.DiaryListFragment;

public final class RecordFragment extends BaseFragment {

    /**
     * Stays null, and the getter returns null, until the fragment has been visible once.
     */
    public DiaryListFragment diaryListFragment;
    
    public final DiaryListFragment getDiaryListFragment() {
        return diaryListFragment;
    }
    
    public boolean refreshSse;

    public final FragmentBindingDelegate bindingDelegate = 
        new FragmentBindingDelegate(FragmentRecordBinding.class);
    public final FragmentRecordBinding getMBinding() {
        // The delegate is read with the single property reference in bindingProperties.
        return (FragmentRecordBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }
    public static final kotlin.reflect.KProperty[] bindingProperties = 
        { kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RecordFragment.class, "mBinding", "getMBinding()Lcom/evnozo/yuejian/databinding/FragmentRecordBinding;", 0)) };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_record;
    }

    public boolean initialized;

    @Override
    public void onVisibilityChanged(boolean visible, boolean isVisibleCountChanged, boolean force) {
        super.onVisibilityChanged(visible, isVisibleCountChanged, force);
        // The initialized flag limits this block to the first visible change; without it each
        // later change would start new bursts and replace the child fragment.
        if (visible && !initialized) {
            final ParticleBurst burst = new ParticleBurst(getBaseActivity(), getMBinding().rootView, getMBinding().ivAnchorView);
            burst.playBurst();
            burst.playRepeatedBursts();
            initialized = true;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRefreshSSE", refreshSse);
            // The bundle is built first so the child receives the flag as its creation argument.
            diaryListFragment = BaseFragment.newInstance(DiaryListFragment.class, bundle);
            FragmentUtils.switchTo(getChildFragmentManager(), diaryListFragment, R.id.fl_main_container, false);
        }
    }

}
