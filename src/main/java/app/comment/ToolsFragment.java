/*
 * Shows one tool card, with its description and background picked from index modulo 5. The
 * hot-question button opens the hot-question dialog behind a login check. The index is kept in the
 * arguments Bundle, and onViewCreated always reads it back from there, so the field value set by
 * the constructor is overwritten.
 */
package app.comment;

import android.os.Bundle;
import android.view.View;

import app.fragment.BaseFragment;
import com.evnozo.yuejian.utils.CheckLoginUtilsKtKt;

import com.synonor.base.view.FragmentBindingDelegate;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.databinding.FragmentToolsBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ToolsFragment extends BaseFragment {

    public final FragmentBindingDelegate binding =
        new FragmentBindingDelegate(FragmentToolsBinding.class);
    public final FragmentToolsBinding getBinding() {
        return (FragmentToolsBinding) binding.getValue(this, bindingProperties[0]);
    }
    public static final kotlin.reflect.KProperty[] bindingProperties =
        { Reflection.property1(new PropertyReference1Impl(ToolsFragment.class, "binding", "getBinding()Lcom/evnozo/yuejian/databinding/FragmentToolsBinding;", 0)) };

    /**
     * Stays 0 after the no-argument constructor until onViewCreated restores it from the
     * arguments.
     */
    public int index;

    /**
     * The system recreates the fragment through this constructor, and onViewCreated reads index
     * back from the arguments.
     */
    public ToolsFragment() {
    }

    /**
     * index is kept in the arguments Bundle as well, so a recreated fragment still has it.
     */
    public ToolsFragment(int index) {
        this.index = index;
        Bundle arguments = new Bundle();
        arguments.putInt("index", index);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_tools;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // requireArguments throws IllegalStateException when no arguments were set, for example
        // after the no-argument constructor is called directly and not through recreation.
        index = requireArguments().getInt("index");
        FragmentToolsBinding binding = getBinding();
        // Example: index 7 gives 7 % 5 = 2 and shows the yuefu card. A negative index gives a
        // negative remainder, such as -1 % 5 = -1, which matches no case, so the layout's own text
        // and background stay.
        switch (index % 5) {
            case 0:
                binding.tvDes.setText(getString(R.string.tarot_day_des));
                binding.ivBg.setBackgroundResource(R.drawable.bg_tool_tarot_day);
                break;
            case 1:
                binding.tvDes.setText(getString(R.string.sifang_des));
                binding.ivBg.setBackgroundResource(R.drawable.bg_tool_sifang);
                break;
            case 2:
                binding.tvDes.setText(getString(R.string.yuefu_des));
                binding.ivBg.setBackgroundResource(R.drawable.bg_tool_yuefu);
                break;
            case 3:
                binding.tvDes.setText(getString(R.string.shijiu_des));
                binding.ivBg.setBackgroundResource(R.drawable.bg_tool_shijiu);
                break;
            case 4:
                binding.tvDes.setText(getString(R.string.star_chesss_des));
                binding.ivBg.setBackgroundResource(R.drawable.bg_tool_star_chesss);
                break;
        }
        final ToolsFragment toolsFragment = this;
        // The listener only forwards to the static handler, passing this fragment captured above.
        binding.btHotQuestion.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View view) {
                ToolsFragment.onHotQuestionClick(toolsFragment, view);
            }
        });
    }

    /**
     * The dialog action is handed to the login check instead of being run here, and the check
     * decides whether and when it runs.
     */
    public static final void onHotQuestionClick(ToolsFragment fragment, android.view.View view) {
        // A new action is built for each click. It reads the parent's friend list when the login
        // check runs it, not when the button is pressed.
        CheckLoginUtilsKtKt.requireLoginForFragment(fragment, true, new HotQuestionAction(fragment));
    }
}
