/*
 * Connects MainActivity's view fields and click handlers to its inflated layout. bind looks up
 * each view in source by resource ID through the finder, casts it to the type of the field it is
 * stored in, and assigns it on target. For the clickable layouts it also installs a debouncing
 * listener that forwards to one of the activity's two onViewClicked overloads. unbind only
 * reverses the field assignments. bind must run after the activity's content view is set, because
 * every lookup is required to succeed.
 */
package lorbedex.shoes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.CircleImageView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

/**
 * Generic over T, so the same binder serves MainActivity and any subclass of it. The fields are
 * written directly, so they must stay non-private and visible from this package.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an ID is not found in source, so a layout missing any of these
     * views fails here at bind time instead of later with a null field. The quoted description is
     * the text that error names. The lookups are independent of one another, so their order
     * carries no meaning.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        // castView infers its target type from the assignment. If the view under m_action_bar is
        // not a CommonActionBar, the failure is reported against mActionBar rather than surfacing
        // later as a ClassCastException somewhere else.
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
        view = finder.findRequiredView(source, R.id.mine_user_img, "field 'mineUserImg'");
        target.mineUserImg = finder.castView(view, R.id.mine_user_img, "field 'mineUserImg'");
        view = finder.findRequiredView(source, R.id.mine_user_shop_name, "field 'mineUserShopName'");
        target.mineUserShopName = finder.castView(view, R.id.mine_user_shop_name, "field 'mineUserShopName'");
        view = finder.findRequiredView(source, R.id.mine_header_setting, "field 'mineHeaderSetting'");
        target.mineHeaderSetting = finder.castView(view, R.id.mine_header_setting, "field 'mineHeaderSetting'");
        view = finder.findRequiredView(source, R.id.mine_shop_name, "field 'mineShopName'");
        target.mineShopName = finder.castView(view, R.id.mine_shop_name, "field 'mineShopName'");
        // The description names both the field and the handler because this one view supplies
        // both. mine_user_center is the only view routed to the no-argument onViewClicked.
        view = finder.findRequiredView(source, R.id.mine_user_center, "field 'mineUserCenter' and method 'onViewClicked'");
        target.mineUserCenter = finder.castView(view, R.id.mine_user_center, "field 'mineUserCenter'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread. A fast double tap therefore opens the user center once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked();
            }
        });
        // This layout and the clickable layouts after it pass the clicked view v, so the shared
        // onViewClicked(View) can switch on v.getId(). A new clickable layout needs a listener
        // here, its ID in the activity's @OnClick list and a case in that switch.
        view = finder.findRequiredView(source, R.id.chuxiao_layout, "field 'chuxiaoLayout' and method 'onViewClicked'");
        target.chuxiaoLayout = finder.castView(view, R.id.chuxiao_layout, "field 'chuxiaoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                // Both the field and the listener come from the same view lookup, so the handler
                // always receives the same object that is stored in chuxiaoLayout.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.shouhou_layout, "field 'shouhouLayout' and method 'onViewClicked'");
        target.shouhouLayout = finder.castView(view, R.id.shouhou_layout, "field 'shouhouLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.diaobo_layout, "field 'diaoboLayout' and method 'onViewClicked'");
        target.diaoboLayout = finder.castView(view, R.id.diaobo_layout, "field 'diaoboLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kucun_layout, "field 'kucunLayout' and method 'onViewClicked'");
        target.kucunLayout = finder.castView(view, R.id.kucun_layout, "field 'kucunLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.xiadan_layout, "field 'xiadanLayout' and method 'onViewClicked'");
        target.xiadanLayout = finder.castView(view, R.id.xiadan_layout, "field 'xiadanLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zhuce_layout, "field 'zhuceLayout' and method 'onViewClicked'");
        target.zhuceLayout = finder.castView(view, R.id.zhuce_layout, "field 'zhuceLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fenxi_layout, "field 'fenxiLayout' and method 'onViewClicked'");
        target.fenxiLayout = finder.castView(view, R.id.fenxi_layout, "field 'fenxiLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ticeng_layout, "field 'ticengLayout' and method 'onViewClicked'");
        target.ticengLayout = finder.castView(view, R.id.ticeng_layout, "field 'ticengLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mubiao_layout, "field 'mubiaoLayout' and method 'onViewClicked'");
        target.mubiaoLayout = finder.castView(view, R.id.mubiao_layout, "field 'mubiaoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.yeji_layout, "field 'yejiLayout' and method 'onViewClicked'");
        target.yejiLayout = finder.castView(view, R.id.yeji_layout, "field 'yejiLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.huiyuan_layout, "field 'huiyuanLayout' and method 'onViewClicked'");
        target.huiyuanLayout = finder.castView(view, R.id.huiyuan_layout, "field 'huiyuanLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.renzi_layout, "field 'renziLayout' and method 'onViewClicked'");
        target.renziLayout = finder.castView(view, R.id.renzi_layout, "field 'renziLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The icon and badge views from here on get fields only, with no listeners. The three
        // message count text views are later filled in and shown or hidden by the activity's
        // request callbacks.
        view = finder.findRequiredView(source, R.id.chuxiao_image, "field 'chuxiaoImage'");
        target.chuxiaoImage = finder.castView(view, R.id.chuxiao_image, "field 'chuxiaoImage'");
        view = finder.findRequiredView(source, R.id.promotino_message_count, "field 'promotinoMessageCount'");
        target.promotinoMessageCount = finder.castView(view, R.id.promotino_message_count, "field 'promotinoMessageCount'");
        view = finder.findRequiredView(source, R.id.shouhou_image, "field 'shouhouImage'");
        target.shouhouImage = finder.castView(view, R.id.shouhou_image, "field 'shouhouImage'");
        view = finder.findRequiredView(source, R.id.shouhou_message_count, "field 'shouhouMessageCount'");
        target.shouhouMessageCount = finder.castView(view, R.id.shouhou_message_count, "field 'shouhouMessageCount'");
        view = finder.findRequiredView(source, R.id.diaobo_image, "field 'diaoboImage'");
        target.diaoboImage = finder.castView(view, R.id.diaobo_image, "field 'diaoboImage'");
        view = finder.findRequiredView(source, R.id.diaobo_message_count, "field 'diaoboMessageCount'");
        target.diaoboMessageCount = finder.castView(view, R.id.diaobo_message_count, "field 'diaoboMessageCount'");
        // mineUserShopRole is set to one of two role labels in the activity. For the non-"0" role,
        // renziImage, renziText, kaoqinImage and kaoqinText bound below are changed or hidden.
        view = finder.findRequiredView(source, R.id.mine_user_shop_role, "field 'mineUserShopRole'");
        target.mineUserShopRole = finder.castView(view, R.id.mine_user_shop_role, "field 'mineUserShopRole'");
        // kaoqin_layout follows the same field-plus-listener pattern as the earlier layouts, even
        // though it is bound after several plain views. The lookups do not depend on their
        // position.
        view = finder.findRequiredView(source, R.id.kaoqin_layout, "field 'kaoqinLayout' and method 'onViewClicked'");
        target.kaoqinLayout = finder.castView(view, R.id.kaoqin_layout, "field 'kaoqinLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.renzi_image, "field 'renziImage'");
        target.renziImage = finder.castView(view, R.id.renzi_image, "field 'renziImage'");
        view = finder.findRequiredView(source, R.id.renzi_text, "field 'renziText'");
        target.renziText = finder.castView(view, R.id.renzi_text, "field 'renziText'");
        view = finder.findRequiredView(source, R.id.kaoqin_image, "field 'kaoqinImage'");
        target.kaoqinImage = finder.castView(view, R.id.kaoqin_image, "field 'kaoqinImage'");
        view = finder.findRequiredView(source, R.id.kaoqin_text, "field 'kaoqinText'");
        target.kaoqinText = finder.castView(view, R.id.kaoqin_text, "field 'kaoqinText'");
    }

    /**
     * Sets to null every field that bind assigned, 31 in all, so the activity stops referencing
     * its views. Calling it before bind only writes nulls.
     */
    @Override public void unbind(T target) {
        target.mActionBar = null;
        target.activityMain = null;
        target.mineUserImg = null;
        target.mineUserShopName = null;
        target.mineHeaderSetting = null;
        target.mineShopName = null;
        target.mineUserCenter = null;
        target.chuxiaoLayout = null;
        target.shouhouLayout = null;
        target.diaoboLayout = null;
        target.kucunLayout = null;
        target.xiadanLayout = null;
        target.zhuceLayout = null;
        target.fenxiLayout = null;
        target.ticengLayout = null;
        target.mubiaoLayout = null;
        target.yejiLayout = null;
        target.huiyuanLayout = null;
        target.renziLayout = null;
        target.chuxiaoImage = null;
        target.promotinoMessageCount = null;
        target.shouhouImage = null;
        target.shouhouMessageCount = null;
        target.diaoboImage = null;
        target.diaoboMessageCount = null;
        target.mineUserShopRole = null;
        target.kaoqinLayout = null;
        target.renziImage = null;
        target.renziText = null;
        target.kaoqinImage = null;
        target.kaoqinText = null;
    }
}
