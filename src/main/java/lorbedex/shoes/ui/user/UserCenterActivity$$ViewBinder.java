/*
 * Wires a UserCenterActivity to its inflated layout. bind finds each required view by id and casts
 * it to the field's declared type. For seven of those views it also installs a click listener that
 * calls the matching handler method on the activity. unbind nulls all nineteen fields so the
 * activity stops referencing the views.
 */
package lorbedex.shoes.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class UserCenterActivity$$ViewBinder<T extends lorbedex.shoes.ui.user.UserCenterActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    // The description names both the field and the click method because this one view serves both
    // roles; the text only appears in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.mine_user_img, "field 'mineUserImg' and method 'updateImageClicked'");
    target.mineUserImg = finder.castView(view, R.id.mine_user_img, "field 'mineUserImg'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
        // has been posted back to the main thread, so a rapid double tap on the avatar runs
        // updateImageClicked only once.
        @Override public void doClick(
          android.view.View v
        ) {
          // The clicked view argument is discarded; each handler takes no parameters and reads any
          // state it needs from the activity.
          target.updateImageClicked(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_number, "field 'userNumber'");
    target.userNumber = finder.castView(view, R.id.user_number, "field 'userNumber'");
    view = finder.findRequiredView(source, R.id.user_shop, "field 'userShop'");
    target.userShop = finder.castView(view, R.id.user_shop, "field 'userShop'");
    view = finder.findRequiredView(source, R.id.mine_header_fl, "field 'mineHeaderFl'");
    target.mineHeaderFl = finder.castView(view, R.id.mine_header_fl, "field 'mineHeaderFl'");
    view = finder.findRequiredView(source, R.id.mine_kfdh_tv, "field 'mineKfdhTv'");
    target.mineKfdhTv = finder.castView(view, R.id.mine_kfdh_tv, "field 'mineKfdhTv'");
    // This follows the same pattern as the avatar: one lookup supplies both the field and the view
    // that receives the debounced listener.
    view = finder.findRequiredView(source, R.id.mine_kfdh_ll, "field 'mineKfdhLl' and method 'onMineKfdhLlClicked'");
    target.mineKfdhLl = finder.castView(view, R.id.mine_kfdh_ll, "field 'mineKfdhLl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMineKfdhLlClicked(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.mine_psdz_tv, "field 'minePsdzTv'");
    target.minePsdzTv = finder.castView(view, R.id.mine_psdz_tv, "field 'minePsdzTv'");
    // A tap on this row reaches onMinePsdzLlClicked, which opens a web page built from the current
    // user's numbers and token.
    view = finder.findRequiredView(source, R.id.mine_psdz_ll, "field 'minePsdzLl' and method 'onMinePsdzLlClicked'");
    target.minePsdzLl = finder.castView(view, R.id.mine_psdz_ll, "field 'minePsdzLl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMinePsdzLlClicked(
          );
        }
      });
    // A tap here reaches onMineFpxxLlClicked, which opens the order list.
    view = finder.findRequiredView(source, R.id.mine_fpxx_ll, "field 'mineFpxxLl' and method 'onMineFpxxLlClicked'");
    target.mineFpxxLl = finder.castView(view, R.id.mine_fpxx_ll, "field 'mineFpxxLl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMineFpxxLlClicked(
          );
        }
      });
    // mineDescribe and mineCode follow the same pattern, leading to the feedback screen and the QR
    // code screen respectively.
    view = finder.findRequiredView(source, R.id.mine_describe, "field 'mineDescribe' and method 'onMineDescribeClicked'");
    target.mineDescribe = finder.castView(view, R.id.mine_describe, "field 'mineDescribe'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMineDescribeClicked(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.mine_code, "field 'mineCode' and method 'onMineCodeClicked'");
    target.mineCode = finder.castView(view, R.id.mine_code, "field 'mineCode'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMineCodeClicked(
          );
        }
      });
    // The five rating images are bound in order from one to five; the activity lights the first N
    // of them for a service level of N.
    view = finder.findRequiredView(source, R.id.leven_one, "field 'levenOne'");
    target.levenOne = finder.castView(view, R.id.leven_one, "field 'levenOne'");
    view = finder.findRequiredView(source, R.id.leven_two, "field 'levenTwo'");
    target.levenTwo = finder.castView(view, R.id.leven_two, "field 'levenTwo'");
    view = finder.findRequiredView(source, R.id.leven_three, "field 'levenThree'");
    target.levenThree = finder.castView(view, R.id.leven_three, "field 'levenThree'");
    view = finder.findRequiredView(source, R.id.leven_four, "field 'levenFour'");
    target.levenFour = finder.castView(view, R.id.leven_four, "field 'levenFour'");
    view = finder.findRequiredView(source, R.id.leven_five, "field 'levenFive'");
    target.levenFive = finder.castView(view, R.id.leven_five, "field 'levenFive'");
    // The logout button is bound last, and a tap runs onLogoutClicked, which ends the session and
    // returns to login.
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'btn_login_out' and method 'onLogoutClicked'");
    target.btn_login_out = finder.castView(view, R.id.btn_login_out, "field 'btn_login_out'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onLogoutClicked(
          );
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to the views
   * and still reach the target through the captured final reference.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mineUserImg = null;
    target.userName = null;
    target.userNumber = null;
    target.userShop = null;
    target.mineHeaderFl = null;
    target.mineKfdhTv = null;
    target.mineKfdhLl = null;
    target.minePsdzTv = null;
    target.minePsdzLl = null;
    target.mineFpxxLl = null;
    target.mineDescribe = null;
    target.mineCode = null;
    target.levenOne = null;
    target.levenTwo = null;
    target.levenThree = null;
    target.levenFour = null;
    target.levenFive = null;
    target.btn_login_out = null;
  }
}
