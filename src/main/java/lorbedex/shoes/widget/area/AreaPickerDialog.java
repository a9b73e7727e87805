/*
 * Bottom dialog that walks province, city, district and optionally street, one list per level.
 * Each level is fetched by AreaInfoTask from the parent's ID. Successful loads are cached in
 * levelAreas and shown by showLevel, and clicks store the choice in selected, then load the next
 * level or finish. Back reuses the cached upper list without fetching, and finishSelect dismisses
 * and reports all four slots.
 */
package lorbedex.shoes.widget.area;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.AddressBeaseBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AreaInfoTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区县(/街道)逐级选择对话框; 每一级的地区由AreaInfoTask按上级ID取得, 省份的上级ID为"0".
 * 选完最后一级或某级没有下级时把结果交给AreaSelectListener.
 */
public class AreaPickerDialog extends Dialog {

    /** 收货地址选择: 选到街道 */
    private static final String SELECT_TYPE_ADDRESS = "address_selcet";
    /**
     * Parent ID used to fetch the top level, the provinces.
     */
    private static final String ROOT_PARENT_ID = "0";
    /**
     * Labels per level; the array length also fixes the number of levels, 4.
     */
    private static final String[] LEVEL_NAMES = {"省份", "城市", "区县", "街道"};

    private TextView titleView;
    private TextView pathView;
    private View backView;
    private ArrayAdapter<String> listAdapter;

    private AreaSelectListener areaSelectListener;
    private String selectType;
    /** 当前显示的级别, 0为省 */
    private int level;
    /**
     * Cached list per level; back navigation reads from here.
     */
    private List<AddressBeaseBean>[] levelAreas = new List[LEVEL_NAMES.length];
    /**
     * Chosen area per level; showLevel clears from the shown level down, so only levels above the
     * current one are set.
     */
    private AddressBeaseBean[] selected = new AddressBeaseBean[LEVEL_NAMES.length];

    public AreaPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.area_picker_dialog);
        // Full width and anchored to the bottom, like a bottom sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        titleView = (TextView) findViewById(R.id.area_picker_title);
        pathView = (TextView) findViewById(R.id.area_picker_path);
        backView = findViewById(R.id.area_picker_back);
        listAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.area_picker_list);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list shows names in levelAreas order, so the position indexes the same area.
                onAreaClicked(levelAreas[level].get(position));
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is visible only above level 0, so level - 1 is never negative here.
                showLevel(level - 1);
            }
        });
        findViewById(R.id.area_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Runs for the cancel button and for any other cancel, such as the back key.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (areaSelectListener != null) {
                    areaSelectListener.onSelectCancelled();
                }
            }
        });
        // Provinces start loading as soon as the dialog is built.
        loadLevel(0, ROOT_PARENT_ID);
    }

    public void setAreaSelectListener(AreaSelectListener listener) {
        this.areaSelectListener = listener;
    }

    /**
     * "address_selcet"(收货地址)选到街道, 其它选到区县
     */
    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    private void onAreaClicked(AddressBeaseBean area) {
        selected[level] = area;
        // With the address type maxLevel is 4, finishing after a street at level 3; otherwise 3,
        // finishing after a district at level 2.
        int maxLevel = SELECT_TYPE_ADDRESS.equals(selectType) ? LEVEL_NAMES.length : LEVEL_NAMES.length - 1;
        if (level + 1 >= maxLevel) {
            finishSelect();
        } else {
            loadLevel(level + 1, area.getId());
        }
    }

    private void loadLevel(final int newLevel, String parentId) {
        // The previous level's list stays visible until the new one arrives.
        titleView.setText("加载中...");
        AreaInfoTask task = new AreaInfoTask(getContext(), parentId);
        task.setCallback(false, new HttpCallback<List<AddressBeaseBean>>() {
            @Override
            public void onSuccess(List<AddressBeaseBean> areas) {
                // 没有下级地区时, 已选的级别即为结果
                if ((areas == null || areas.isEmpty()) && newLevel > 0) {
                    // The next level's slot is still null, e.g. a district without streets reports
                    // null as the fourth area.
                    finishSelect();
                    return;
                }
                // Empty provinces still show an empty level 0, since the check above needs
                // newLevel > 0.
                levelAreas[newLevel] = areas == null ? new ArrayList<AddressBeaseBean>() : areas;
                showLevel(newLevel);
            }

            @Override
            public void onFailure(String code, String errorMessage) {
                // On failure the dialog stays at the current level and shows the message as its
                // title.
                titleView.setText(errorMessage);
            }
        });
        task.execute();
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        // Clearing the shown level and below keeps the path and result in step with the levels
        // still picked.
        for (int i = newLevel; i < selected.length; i++) {
            selected[i] = null;
        }
        titleView.setText("请选择" + LEVEL_NAMES[newLevel]);
        // INVISIBLE keeps the button's space so the title does not shift.
        backView.setVisibility(newLevel > 0 ? View.VISIBLE : View.INVISIBLE);
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < newLevel; i++) {
            // Builds the path from levels above, e.g. province then city names separated by
            // spaces.
            path.append(selected[i].getAreaName()).append(' ');
        }
        pathView.setText(path.toString().trim());
        listAdapter.clear();
        for (AddressBeaseBean area : levelAreas[newLevel]) {
            listAdapter.add(area.getAreaName());
        }
    }

    private void finishSelect() {
        // dismiss, not cancel, so the cancel listener and onSelectCancelled do not fire.
        dismiss();
        if (areaSelectListener != null) {
            // Always passes four slots; levels not reached are null.
            areaSelectListener.onAreaSelected(selected[0], selected[1], selected[2], selected[3]);
        }
    }
}
