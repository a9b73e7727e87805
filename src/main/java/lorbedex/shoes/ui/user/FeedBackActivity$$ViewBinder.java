/*
 * Connects FeedBackActivity to its layout: bind looks up eight views by resource id in the source,
 * casts each one to its field's type and stores it on the target, and unbind sets those eight
 * fields back to null. The submit button and the category row also get click listeners that pass
 * the clicked view to onViewClicked, which tells them apart by id.
 */
package lorbedex.shoes.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.edit_feedback, "field 'editFeedback'");
    target.editFeedback = finder.castView(view, R.id.edit_feedback, "field 'editFeedback'");
    // The description names both the field and the method because this view supplies both; if the
    // view is missing, findRequiredView fails with this text.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession before
    // passing the click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout'");
    target.feedbackLayout = finder.castView(view, R.id.feedback_layout, "field 'feedbackLayout'");
    view = finder.findRequiredView(source, R.id.succeed_layout, "field 'succeedLayout'");
    target.succeedLayout = finder.castView(view, R.id.succeed_layout, "field 'succeedLayout'");
    view = finder.findRequiredView(source, R.id.mine_psdz_tv, "field 'minePsdzTv'");
    target.minePsdzTv = finder.castView(view, R.id.mine_psdz_tv, "field 'minePsdzTv'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onViewClicked'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.editFeedback = null;
    target.btnSure = null;
    target.feedbackLayout = null;
    target.succeedLayout = null;
    target.minePsdzTv = null;
    target.messageLayout = null;
    target.messageContent = null;
  }
}
