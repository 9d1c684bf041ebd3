/*
 * Shows a bottom sheet of six hot questions drawn at random from a parcelable list passed in the
 * fragment arguments. Companion.show stores the list under "problemList", replaces any sheet with
 * the same tag and shows the new one. The list is read lazily from the arguments, and the adapter
 * is built lazily when onCreateView first asks for it, so both exist only after the arguments are
 * set. Tapping the change area draws a new six with a row animation; tapping a question marks it
 * selected, opens the input screen with a type taken from its tool type, and closes the sheet.
 */
package app.dialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import divider.DividerDecorationBuilder;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function0;

import androidx.core.os.BundleKt;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evnozo.yuejian.bean.QuestionBean;
import com.evnozo.yuejian.main.activity.InputProblemActivity;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.QuestionAdapter;

public final class HotProblemListDialog extends BottomSheetDialogFragment {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Built on the first getAdapter call, which onCreateView makes, so the problem list it reads
    * comes from arguments already in place.
    */
   public final Lazy adapter;
   /**
    * Read from the arguments once, on first access; it stays null when the dialog has no arguments
    * or nothing is stored under the key.
    */
   public final Lazy problemList = LazyKt.lazy((Function0)(() -> readProblemList(this)));

   public HotProblemListDialog() {
      this.adapter = LazyKt.lazy((Function0)(() -> createAdapter(this)));
   }

   /**
    * Row click handler: highlights the tapped row, redraws only that row, then starts the input
    * screen for its question, which also dismisses the sheet.
    */
   private static final void onQuestionClick(QuestionAdapter questionAdapter, HotProblemListDialog dialog, BaseQuickAdapter baseAdapter, View view, int position) {
      Intrinsics.checkNotNullParameter(questionAdapter, "$this_apply");
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      Intrinsics.checkNotNullParameter(baseAdapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      questionAdapter.setSelectedPosition(position);
      questionAdapter.notifyItemChanged(position);
      dialog.openInputActivity((QuestionBean)questionAdapter.getData().get(position));
   }

   private static final QuestionAdapter createAdapter(HotProblemListDialog dialog) {
      QuestionAdapter questionAdapter = new QuestionAdapter();
      // A null list or one with fewer than six questions leaves the adapter empty, because the
      // random pick needs six to choose from.
      if (dialog.getProblemList() != null) {
         ArrayList list = dialog.getProblemList();
         Intrinsics.checkNotNull(list);
         if (list.size() >= 6) {
            ArrayList problems = dialog.getProblemList();
            Intrinsics.checkNotNull(problems);
            // six questions picked at random
            List picked = CollectionsKt.take((Iterable)CollectionsKt.shuffled(problems), 6);
            // The picked list is passed on when it is a mutable list, otherwise the adapter gets
            // null.
            questionAdapter.setList(!TypeIntrinsics.isMutableList(picked) ? null : picked);
         }
      }

      questionAdapter.setOnItemClickListener((baseAdapter, view, position) -> onQuestionClick(questionAdapter, dialog, baseAdapter, view, position));
      return questionAdapter;
   }

   private static final ArrayList readProblemList(HotProblemListDialog dialog) {
      Bundle arguments = dialog.getArguments();
      return arguments != null ? arguments.getParcelableArrayList("problemList") : null;
   }

   public static final void onCloseClick(HotProblemListDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.dismiss();
   }

   /**
    * Handler for the change area: each tap draws a fresh random six from the full list, so
    * questions can repeat between draws; with fewer than six questions the tap does nothing. root
    * is the inflated sheet, used to reach the list view.
    */
   public static final void onChangeClick(HotProblemListDialog dialog, View root, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      if (dialog.getProblemList() != null) {
         ArrayList list = dialog.getProblemList();
         Intrinsics.checkNotNull(list);
         if (list.size() >= 6) {
            BaseQuickAdapter questionAdapter = dialog.getAdapter();
            ArrayList problems = dialog.getProblemList();
            Intrinsics.checkNotNull(problems);
            List picked = CollectionsKt.take((Iterable)CollectionsKt.shuffled(problems), 6);
            questionAdapter.setList(!TypeIntrinsics.isMutableList(picked) ? null : picked);
            // A new layout animation is built on each tap from the list-row animation resource.
            Animation animation = AnimationUtils.loadAnimation(dialog.requireContext(), com.evnozo.yuejian.R.anim.recyclerview_anim);
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            // Order 0 animates rows first to last, and each row starts 0.2 of the animation
            // duration after the one before it.
            controller.setOrder(0);
            controller.setDelay(0.2F);
            ((RecyclerView)root.findViewById(com.evnozo.yuejian.R.id.hotProblemRecyclerView)).setLayoutAnimation(controller);
         }
      }
   }

   /**
    * Picks the screen type from the question's tool type: "ALLERIA_CHART" gives 0 and "ASTROLOGY"
    * gives 4, so a question tagged "ASTROLOGY" starts the input screen with type 4 and its hot
    * question text. The sheet is dismissed right after the start call.
    */
   public final void openInputActivity(QuestionBean bean) {
      InputProblemActivity.Companion companion = InputProblemActivity.Companion;
      Context context = requireContext();
      String toolType = bean.getToolType();
      // TAROT and any other tool type open with type 3
      int type = 3;
      if ("ALLERIA_CHART".equals(toolType)) {
         type = 0;
      } else if ("ASTROLOGY".equals(toolType)) {
         type = 4;
      }
      companion.start(context, type, bean.getHotQuestion(), null, false);
      dismiss();
   }

   public final QuestionAdapter getAdapter() {
      return (QuestionAdapter)this.adapter.getValue();
   }

   /**
    * May return null when the dialog has no arguments; callers check before use.
    */
   public final ArrayList getProblemList() {
      return (ArrayList)this.problemList.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(com.evnozo.yuejian.R.layout.dialog_hot_problem_list, container);
      HotProblemListDialog dialog = this;
      ((AppCompatImageView)view.findViewById(com.evnozo.yuejian.R.id.ivClose)).setOnClickListener(clicked -> onCloseClick(dialog, clicked));
      ((ConstraintLayout)view.findViewById(com.evnozo.yuejian.R.id.changeView)).setOnClickListener(clicked -> onChangeClick(dialog, view, clicked));
      // Setting the adapter here is the first getAdapter call, which builds the adapter and makes
      // the first random pick.
      RecyclerView recyclerView = (RecyclerView)view.findViewById(com.evnozo.yuejian.R.id.hotProblemRecyclerView);
      recyclerView.setAdapter(this.getAdapter());
      // Transparent dividers of the 16-unit spacing dimension, also before the first and after the
      // last row, serve only as spacing between rows.
      recyclerView.addItemDecoration(new DividerDecorationBuilder.ItemDecorationBuilderStep(recyclerView.getContext())
              .color(ContextCompat.getColor(recyclerView.getContext(), com.evnozo.yuejian.R.color.transparent)).size(com.evnozo.yuejian.R.dimen.spacing_16).showFirstDivider().showLastDivider().build());
      return view;
   }

   @Override
   public void onStart() {
      super.onStart();
      // The bottom sheet container is looked up only when the dialog exists; without it the sheet
      // keeps its default behavior.
      Dialog dialog = this.getDialog();
      View bottomSheet;
      if (dialog != null) {
         bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
      } else {
         bottomSheet = null;
      }

      if (bottomSheet != null) {
         // Clears the container's background color so only the inflated layout's own drawing
         // shows.
         bottomSheet.setBackgroundColor(0);
         BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
         Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
         // State 3 is the expanded state, so the sheet opens at full height; skipping the
         // collapsed state means a drag down hides it instead of stopping partway.
         behavior.setState(3);
         behavior.setSkipCollapsed(true);
         behavior.setHideable(true);
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The list is stored under "problemList", the key that readProblemList reads
       * back with getParcelableArrayList. It therefore has to be an ArrayList of Parcelable items
       * to be read back.
       */
      public final HotProblemListDialog newInstance(List problemList) {
         HotProblemListDialog dialog = new HotProblemListDialog();
         dialog.setArguments(BundleKt.bundleOf(new Pair("problemList", problemList)));
         return dialog;
      }

      /**
       * Removes any existing sheet under the same tag before showing a new one. Exceptions from
       * showing are logged, and the new instance is returned either way.
       */
      public final HotProblemListDialog show(FragmentManager fragmentManager, List problemList) {
         // A freshly built instance is not yet added, so the show branch runs; adding the
         // transaction to the back stack lets the back key pop it.
         Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
         Fragment previous = fragmentManager.findFragmentByTag("HotProblemListDialog");
         if (previous != null) {
            transaction.remove(previous);
         }

         transaction.addToBackStack((String)null);
         HotProblemListDialog dialog = this.newInstance(problemList);

         try {
            if (dialog.isAdded()) {
               dialog.dismiss();
            } else {
               dialog.show(transaction, "HotProblemListDialog");
            }
         } catch (Exception e) {
            Log.w("HotProblemListDialog", "Unable to show HotProblemListDialog", e);
         }

         return dialog;
      }
   }
}
