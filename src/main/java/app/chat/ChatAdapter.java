/*
 * Feeds chat history rows into a multi-type list, where item type 1 is the other side's message
 * and type 2 is the user's own. The host value given to the constructor decides which receiver
 * layout is registered and which binding class is attached to type 1 holders. It also decides how
 * convert fills those holders. onCreateDefViewHolder attaches a binding to each new holder, and
 * convert fetches it back with ViewBindingHelper.getBinding and casts it. Layout, binding class
 * and cast must therefore agree.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import viewbinding.ViewBindingHelper;

import adapter.BaseMultiItemAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.HistoryChat;
import com.evnozo.yuejian.databinding.ItemChatHealDialogueBinding;
import com.evnozo.yuejian.databinding.ItemChatMyDialogueBinding;
import com.evnozo.yuejian.databinding.ItemChatTargetDialogueBinding;

public final class ChatAdapter extends BaseMultiItemAdapter<HistoryChat> implements LoadMoreModule {
    public static final Companion Companion = new Companion();

    // 宿主传进来的 viewType
    private final Integer viewType;

    public ChatAdapter(Integer viewType) {
        super(null);
        this.viewType = viewType;

        // 动态选择接收端布局
        int layoutId = (viewType != null && viewType == 4)
                ? R.layout.item_chat_heal_dialogue
                : R.layout.item_chat_target_dialogue;

        // 1：对方消息，2：我的消息
        addItemType(1,  layoutId);
        addItemType(2,     R.layout.item_chat_my_dialogue);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Types other than 1 and 2 get the base holder with no binding attached. convert also
        // returns early for them, so no binding is ever looked up.
        if (viewType != 1) {
            return viewType != 2
                    ? super.onCreateDefViewHolder(parent, viewType)
                    : ViewBindingHelper.withBinding(super.onCreateDefViewHolder(parent, viewType), MyDialogueBinder.INSTANCE);
        }
        // Uses the same test as the constructor's layout choice, so the binding matches the
        // inflated view and the cast in convert succeeds. Changing one condition without the other
        // breaks that cast.
        return ViewBindingHelper.withBinding(super.onCreateDefViewHolder(parent, viewType), view -> {
			ViewBinding binding;
			Intrinsics.checkNotNullParameter(view, "it");
			Integer ct = this.viewType;  // 直接用 field
			if (ct == null || ct != 4) {
				binding = ItemChatTargetDialogueBinding.bind(view);
			} else {
				binding = ItemChatHealDialogueBinding.bind(view);
			}
			Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
			return binding;
		});
    }

    @Override
    public void convert(BaseViewHolder holder, HistoryChat item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        int itemType = item.getItemType();
        if (itemType != 1) {
            if (itemType != 2) {
                return;
            }

            // The own-message row only gets its text and has no spacer or tag handling.
            ItemChatMyDialogueBinding binding = (ItemChatMyDialogueBinding) ViewBindingHelper.getBinding(holder);
            CharSequence content = item.getContent();
            binding.myTextView.setText(content);
            return;
        }

        // 宿主类型非 4：类型为 2、6、7、8、9 时展示 targetDialogue
        if (viewType == null || viewType != 4) {
            // Only these five host values fill the row. For any other non-4 host, including null,
            // convert sets nothing on it.
            if ((viewType != null && viewType == 2)
                || (viewType != null && viewType == 6)
                || (viewType != null && viewType == 7)
                || (viewType != null && viewType == 8)
                || (viewType != null && viewType == 9)
            ) {
                // Spacer visibility is set in both directions because holders are recycled. A
                // holder shown at position 0 has its spacer hidden again when it is reused further
                // down.
                ItemChatTargetDialogueBinding binding = (ItemChatTargetDialogueBinding) ViewBindingHelper.getBinding(holder);
                // 第一条消息顶部间距
                binding.spacer.setVisibility(holder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
                binding.targetTextView.setText(item.getContent());
                // AI 标记
                binding.tvAiTag.setVisibility(View.VISIBLE);
            }
            return;
        }

        // 宿主类型为 4：展示 healDialogue
        ItemChatHealDialogueBinding binding = (ItemChatHealDialogueBinding) ViewBindingHelper.getBinding(holder);
        // 第一条消息顶部间距
        binding.spacer.setVisibility(holder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        binding.targetTextView.setText(item.getContent());

        // 从 item 拿值
        CharSequence angelBless = item.getAngelBless();
        CharSequence posit      = item.getPosit();
        CharSequence rise       = item.getRise();

        // Pairing is rise to tvValue1/group1, angelBless to tvValue2/group2 and posit to
        // tvValue3/group3. Each group below is hidden when its text is null or empty, so rise ""
        // with angelBless "ok" hides group1 and shows group2.
        binding.tvValue1.setText(rise);
        binding.tvValue2.setText(angelBless);
        binding.tvValue3.setText(posit);

        // 有值才展示对应分组
        binding.group1.setVisibility((rise == null || rise.length() == 0) ? View.GONE : View.VISIBLE);
        binding.group2.setVisibility((angelBless == null || angelBless.length() == 0) ? View.GONE : View.VISIBLE);
        binding.group3.setVisibility((posit == null || posit.length() == 0) ? View.GONE : View.VISIBLE);
        binding.tvAiTag.setVisibility(View.VISIBLE);
    }

    /**
     * Stateless binder for the own-message layout, shared as one instance. The arity 1 passed to
     * Lambda matches its single View argument.
     */
    private static final class MyDialogueBinder extends Lambda<ItemChatMyDialogueBinding> implements Function1<View, ItemChatMyDialogueBinding> {
        public static final MyDialogueBinder INSTANCE = new MyDialogueBinder();

        MyDialogueBinder() {
            super(1);
        }

        public ItemChatMyDialogueBinding bind(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            return ItemChatMyDialogueBinding.bind(view);
        }

        @Override
        public ItemChatMyDialogueBinding invoke(View view) {
            return bind(view);
        }
    }

    public static final class Companion {
        public Companion() {}
    }
}
