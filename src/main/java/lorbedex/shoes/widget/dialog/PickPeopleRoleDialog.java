/*
 * Offers a bottom sheet of actions on one User and opens the matching screen for the chosen
 * action. The constructor stores the context and the user. onCreate inflates, binds and calls
 * setupLayout, which greys three action labels unless the user's status is one of five values. The
 * click handler packs the user into a Bundle and, for those same five statuses, starts the target
 * activity and dismisses. The look action runs for any status.
 */
package lorbedex.shoes.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.ui.humanManage.AddNewHumanActivity;
import lorbedex.shoes.ui.humanManage.PostHumanActivity;
import lorbedex.shoes.ui.humanManage.QueryHumanActivity;
import lorbedex.shoes.ui.humanManage.QuitHumanActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;

public class PickPeopleRoleDialog extends Dialog {

    @Bind(R.id.txt_diaogang)
    TextView txtDiaogang;
    @Bind(R.id.txt_lizhi)
    TextView txtLizhi;
    @Bind(R.id.txt_modify)
    TextView txtModify;
    @Bind(R.id.txt_look)
    TextView txtLook;
    @Bind(R.id.lin_container)
    LinearLayout linContainer;
    @Bind(R.id.txt_cancle)
    TextView txtCancle;
    @Bind(R.id.layout_all)
    RelativeLayout layoutAll;

    /**
     * Every launching branch casts this to Activity, so the dialog must be created with an
     * Activity context.
     */
    private Context context;

    /**
     * Its status is read in setupLayout and in three click branches, and the whole object is
     * passed to each started activity under PARAM_BASE_USER.
     */
    private User user;

    public PickPeopleRoleDialog(Context context, User user) {
        super(context, R.style.base_keyboard);
        this.context = context;
        this.user = user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_pick_role);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setupLayout();

    }

    protected void setupLayout() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutAll.setLayoutParams(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);

        // Grey out the actions that are not available for the user's status
        if (!"0".equals(user.getStatus()) && !"2".equals(user.getStatus()) && !"6".equals(user.getStatus()) && !"8".equals(user.getStatus()) && !"18".equals(user.getStatus())) {
            // Greying only recolours the labels; they stay clickable, and the click handler
            // repeats the status check. Example: a status of "3" fails all five tests, so all
            // three labels turn grey while txtLook keeps its colour.
            txtDiaogang.setTextColor(context.getResources().getColor(R.color.color_d1d1d1));
            txtLizhi.setTextColor(context.getResources().getColor(R.color.color_d1d1d1));
            txtModify.setTextColor(context.getResources().getColor(R.color.color_d1d1d1));
        }
    }

    /**
     * The cancel label closes the dialog without starting anything.
     */
    @OnClick(R.id.txt_cancle)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick({R.id.txt_diaogang, R.id.txt_lizhi, R.id.txt_modify, R.id.txt_look})
    public void onViewClicked(View view) {

        Bundle bundle = new Bundle();
        // The bundle is built before the switch so every branch shares the same user entry.
        bundle.putSerializable("PARAM_BASE_USER", user);

        switch (view.getId()) {
            case R.id.txt_diaogang:
                // This is the same five-status list as in setupLayout; for any other status the
                // tap falls through to break and the dialog stays open.
                if ("0".equals(user.getStatus()) || "2".equals(user.getStatus()) || "6".equals(user.getStatus()) || "8".equals(user.getStatus()) || "18".equals(user.getStatus())) {
                    ActivityUtils.startActivity((Activity) context, PostHumanActivity.class, bundle, false);
                    dismiss();
                }
                break;
            case R.id.txt_lizhi:
                if ("0".equals(user.getStatus()) || "2".equals(user.getStatus()) || "6".equals(user.getStatus()) || "8".equals(user.getStatus()) || "18".equals(user.getStatus())) {
                    ActivityUtils.startActivity((Activity) context, QuitHumanActivity.class, bundle, false);
                    dismiss();
                }
                break;
            case R.id.txt_modify:
                if ("0".equals(user.getStatus()) || "2".equals(user.getStatus()) || "6".equals(user.getStatus()) || "8".equals(user.getStatus()) || "18".equals(user.getStatus())) {
                    // PARAM_BASE_DATA is 1 for AddNewHumanActivity here and 2 for
                    // QueryHumanActivity below, with the same user entry in both bundles.
                    bundle.putInt("PARAM_BASE_DATA", 1);
                    ActivityUtils.startActivity((Activity) context, AddNewHumanActivity.class, bundle, false);
                    dismiss();
                }
                break;
            case R.id.txt_look:
                // This action has no status check, so it always starts the activity and dismisses.
                bundle.putInt("PARAM_BASE_DATA", 2);
                ActivityUtils.startActivity((Activity) context, QueryHumanActivity.class, bundle, false);
                dismiss();
                break;
            default:
                break;
        }

    }
}
