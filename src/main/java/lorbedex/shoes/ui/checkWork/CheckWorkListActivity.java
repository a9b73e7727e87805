/*
 * Shows one salesperson's clock-in and clock-out records over a chosen date range, as one row per
 * day. onCreate wires the header buttons and five range tabs. Each tab moves the underline, sets
 * startDate and endDate to whole-day bounds and calls loadRecords. loadRecords sends an
 * AttendanceListTask and folds the returned punches into CheckWorkBean rows for the list. The
 * person starts as the logged-in user and can be replaced through CheckWorkPeopleActivity; its
 * result arrives in onActivityResult and triggers a reload. Pull-to-refresh reloads the current
 * range, and load-more is switched off.
 */
package lorbedex.shoes.ui.checkWork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.CheckWorkListAdapter;
import lorbedex.shoes.bean.CheckWorkBean;
import lorbedex.shoes.bean.CheckWorkBeforeBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AttendanceListTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.widget.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckWorkListActivity extends BaseActivity implements
		XListView.XListViewListener {
	private static int REQUEST_CODE_LIST = 1001;
	/**
	 * Request code for the person picker, matched again in onActivityResult.
	 */
	private static int REQUEST_CODE_PEOPLE = 1002;

	@Bind(R.id.img_btn_left)
	ImageButton img_btn_left;
	@Bind(R.id.img_btn_right)
	TextView img_btn_right;
	@Bind(R.id.img_btn_right1)
	ImageView img_btn_right1;
	@Bind(R.id.xlistview)
	XListView xlistview;
	@Bind(R.id.today)
	TextView today;
	@Bind(R.id.yesterday)
	TextView yesterday;
	@Bind(R.id.sevenday)
	TextView sevenday;
	@Bind(R.id.thismonth)
	TextView thismonth;
	@Bind(R.id.lastmonth)
	TextView lastmonth;
	@Bind(R.id.underline)
	View underline;

	private String rangeType;
	/**
	 * Range bounds read by loadRecords. Every tab handler leaves them as date-time strings whose
	 * characters 11 to 19 hold the time, forced to 00:00:00 for the start and 23:59:59 for the
	 * end.
	 */
	private String startDate;
	private String endDate;
	private CheckWorkListAdapter adapter;
	/**
	 * Stays 1 here and is reset to 1 after a new person is picked; it is only passed to
	 * setPageData.
	 */
	private int page = 1;
	private int pageSize = 10;

	/**
	 * Scratch holder for the time part being replaced, shared by all range handlers.
	 */
	String timePart;


	/**
	 * Whose records are requested: the logged-in user at first, later the person returned by the
	 * picker.
	 */
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_work_list);
		ButterKnife.bind(this);

		img_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		img_btn_right1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CheckWorkListActivity.this,
						MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		img_btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.startActivityForResult(CheckWorkListActivity.this,
						CheckWorkPeopleActivity.class, null,REQUEST_CODE_PEOPLE);
			}
		});
		// Initial range is today. A current time part such as "14:05:33" is swapped for "00:00:00"
		// in the start and "23:59:59" in the end, so the whole day is covered.
		rangeType = "today";
		startDate = DateUtils.getCurrentDateTime();
		endDate = DateUtils.getCurrentDateTime();
		timePart = startDate.substring(11, 19);
		startDate = startDate.replace(timePart , "00:00:00");
		timePart = endDate.substring(11, 19);
		endDate = endDate.replace(timePart , "23:59:59");
		today.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The underline sits 20 pixels left of the tapped tab; the seven-day tab uses 15.
				underline.setX(today.getX() - 20);
				rangeType = "today";
				startDate = DateUtils.getCurrentDateTime();
				endDate = DateUtils.getCurrentDateTime();
				timePart = startDate.substring(11, 19);
				startDate = startDate.replace(timePart , "00:00:00");
				timePart = endDate.substring(11, 19);
				endDate = endDate.replace(timePart , "23:59:59");
				loadRecords();
			}
		});
		yesterday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				underline.setX(yesterday.getX() - 20);
				rangeType = "yesterday";

				Calendar c = Calendar.getInstance();
				c.add(Calendar.DATE,  -1);
				Date date1 = c.getTime();
				// The 12-hour "hh" pattern does not affect the result, since the time part is
				// replaced right after and only the date part survives.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				String time = sdf.format(date1);
				startDate = time;
				endDate = time;
					timePart = startDate.substring(11, 19);
				startDate = startDate.replace(timePart , "00:00:00");
				timePart = endDate.substring(11, 19);
				endDate = endDate.replace(timePart , "23:59:59");
				loadRecords();
			}
		});
		sevenday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				underline.setX(sevenday.getX() - 15);
				rangeType = "sevenday";
				// Start goes back seven days and end is today, so the range covers eight calendar
				// days. For example, tapping on the 10th gives the 3rd 00:00:00 to the 10th
				// 23:59:59.
				Calendar c = Calendar.getInstance();
				c.add(Calendar.DATE,  -7);
				Date date2 = c.getTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				String time = sdf.format(date2);
				startDate = time;
				endDate = DateUtils.getCurrentDateTime();
				timePart = startDate.substring(11, 19);
				startDate = startDate.replace(timePart , "00:00:00");
				timePart = endDate.substring(11, 19);
				endDate = endDate.replace(timePart , "23:59:59");
				loadRecords();
			}
		});
		thismonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				underline.setX(thismonth.getX() - 20);
				rangeType = "thismonth";

				// First and last day of the current month come from the calendar's actual bounds.
				// In a 30-day month these are day 1 and day 30; the time parts are then normalised
				// as in the other tabs.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.DAY_OF_MONTH,
						calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
				startDate = DateUtils.formatDateTime(calendar.getTime());
				calendar.set(Calendar.DAY_OF_MONTH,
						calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
				endDate = DateUtils.formatDateTime(calendar.getTime());
				timePart = startDate.substring(11, 19);
				startDate = startDate.replace(timePart , "00:00:00");
				timePart = endDate.substring(11, 19);
				endDate = endDate.replace(timePart , "23:59:59");
				loadRecords();
			}
		});
		lastmonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				underline.setX(lastmonth.getX() - 20);
				rangeType = "lastmonth";
				// Moving back one month before setting the day keeps both bounds inside the
				// previous month, including its real length.
				Calendar   calendar   =   Calendar.getInstance();
				calendar.add(Calendar.MONTH,   -1);   //   上个月
				calendar.set(Calendar.DAY_OF_MONTH,   calendar.getActualMinimum(Calendar.DAY_OF_MONTH));  //   上个月的第一天
				Date   date   =   calendar.getTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				String time = sdf.format(date);
				startDate = time;
				calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));  //   上个月的最后一天
				date = calendar.getTime();
				String time1 = sdf.format(date);
				endDate = time1;
				timePart = startDate.substring(11, 19);
				startDate = startDate.replace(timePart , "00:00:00");
				timePart = endDate.substring(11, 19);
				endDate = endDate.replace(timePart , "23:59:59");
				loadRecords();
			}
		});

		// The current user must exist here, since its name is read immediately.
		user = MApplication.getInstance().getCurrentUser();
		img_btn_right.setText(user.getSalesName());

		// initListView also performs the first load, so the "today" range must already be set
		// above.
		initListView();
	}

	private void initListView() {
		xlistview.setHeaderDividersEnabled(false);
		xlistview.setPullRefreshEnable(true);
		// With load-more disabled, the whole range is expected to arrive in one request.
		xlistview.setPullLoadEnable(false);
		xlistview.setAutoLoadMoreEnable(false);
		xlistview.setAutoRefreshEnable(false);
		xlistview.setXListViewListener(this);

		// The adapter starts without data; rows arrive through setPageData.
		adapter = new CheckWorkListAdapter(this, null);
		xlistview.setAdapter(adapter);

		loadRecords();
	}

	@Override
	public void onRefresh() {
		loadRecords();
	}

	@Override
	public void onLoadMore() {
	}
	/**
	 * Returns the first 10 characters, the date portion, which is used as the grouping key for
	 * rows.
	 */
	private String getDatePart(String dateTime){
		return  dateTime.substring(0,10);
	}
	/**
	 * Requests the current user's punches for startDate to endDate and merges them into one row
	 * per date. Punches merge only when they are consecutive, so a date that reappears after
	 * another date starts a second row.
	 */
	private void loadRecords() {
		AttendanceListTask attendanceListTask = new AttendanceListTask(this, user.getSalesNo(), this.startDate, this.endDate);
		attendanceListTask.setCallback(true, new HttpCallback<List<CheckWorkBeforeBean>>() {
			@Override
			public void onSuccess(List<CheckWorkBeforeBean> list) {
				// Worked trace: punches (day A, type 1), (day A, type 2), (day B, type 1) produce
				// two rows. Row A holds both sign-in and sign-out, and row B holds only a sign-in.
				List<CheckWorkBean> list1 = new ArrayList<CheckWorkBean>();
				CheckWorkBean dataBean1 = new CheckWorkBean() ;
				for (CheckWorkBeforeBean dataBean: list){
					// A null date marks the row as still empty, which is true only before the
					// first punch.
					if (dataBean1.getDate()==null){
						dataBean1.setDate(getDatePart(dataBean.getClockTime()));
						dataBean1.setTerminal(dataBean.getClockApp());
						// Type "1" fills the sign-in time and address, and type "2" fills the
						// sign-out. Any other type only sets the date and terminal.
						if (dataBean.getClockType().equals("1")){
							dataBean1.setSign_in(dataBean.getClockTime().substring(11,19));
							dataBean1.setSign_in_address(dataBean.getClockAddress());
						}else if (dataBean.getClockType().equals("2")){
							dataBean1.setSign_out(dataBean.getClockTime().substring(11,19));
							dataBean1.setSign_out_address(dataBean.getClockAddress());
						}
					}else if (dataBean1.getDate().equals(getDatePart(dataBean.getClockTime()))){
						//两次是同一天
						if (dataBean.getClockType().equals("1")){
							// A later punch of the same type on the same day overwrites the
							// earlier one.
							dataBean1.setSign_in(dataBean.getClockTime().substring(11,19));
							dataBean1.setSign_in_address(dataBean.getClockAddress());
						}else if (dataBean.getClockType().equals("2")){
							dataBean1.setSign_out(dataBean.getClockTime().substring(11,19));
							dataBean1.setSign_out_address(dataBean.getClockAddress());
						}
					}else if (!dataBean1.getDate().equals(getDatePart(dataBean.getClockTime()))){
						//两次不是同一天
								list1.add(dataBean1);
								// The finished row has been stored; a fresh row starts from this
								// punch. Its terminal comes only from the day's first punch.
								dataBean1 = new CheckWorkBean();
							dataBean1.setDate(getDatePart(dataBean.getClockTime()));
							dataBean1.setTerminal(dataBean.getClockApp());
							if (dataBean.getClockType().equals("1")){
								dataBean1.setSign_in(dataBean.getClockTime().substring(11,19));
								dataBean1.setSign_in_address(dataBean.getClockAddress());
							}else if (dataBean.getClockType().equals("2")){
								dataBean1.setSign_out(dataBean.getClockTime().substring(11,19));
								dataBean1.setSign_out_address(dataBean.getClockAddress());
							}

					}
				}
				// Flushes the last open row. An empty result leaves the date null, so no row is
				// added.
				if (dataBean1.getDate()!=null) {
					list1.add(dataBean1);
				}
				xlistview.stopRefresh();
				xlistview.setPageData(adapter, list1, page);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(String errorCode, String errorMessage) {
				xlistview.stopRefresh();
				// E000034 means the session is gone: log out, close every activity and open the
				// login screen.
				if (errorCode.equals("E000034")) {
					showToast("账号已在别处被登录或超时");
					MApplication.getInstance().logout();
					AppManager.getInstance().finishAllActivities();
					ActivityUtils.startActivity(CheckWorkListActivity.this,
							LoginActivity.class, null, true);
				} else {
					// Any other failure just shows the server's message.
					showToast(errorMessage);
				}
			}
		});
		attendanceListTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result carrying data is handled; cancelling the picker leaves the
		// current person unchanged.
		if (resultCode == RESULT_OK && data != null) {
			Bundle bundle = data.getExtras();
			if (requestCode == REQUEST_CODE_PEOPLE) {
				// The key must match the one CheckWorkPeopleActivity uses when it returns the
				// chosen User.
				User curUser = (User) bundle.getSerializable("PARAM_BASE_DATA");
				if (curUser != null) {
					user = curUser;
					// A new person restarts at page 1, and the list is reloaded for the range that
					// is already selected.
					page = 1;
					img_btn_right.setText(user.getSalesName());
					loadRecords();
				}
			}
		}
	}
}
