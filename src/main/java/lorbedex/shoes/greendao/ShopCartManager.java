/*
 * Keeps the shopping cart in a local SQLite file through greenDAO. The single instance opens
 * "shopcart.db" on the first getInstance call. Each cart method then queries the DAO by the pair
 * of sku code and sales number, which together pick out a cart line. addItem either inserts a new
 * row or adds to the stored quantity, toggleSelected flips a flag, removeItem deletes every
 * matching row, and findBySalesNo lists the rows for one sales number.
 */
package lorbedex.shoes.greendao;

import android.text.TextUtils;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.ShopCartItemBean;

import java.util.List;

public class ShopCartManager {

    static ShopCartManager instance;
    DaoMaster.DevOpenHelper dbHelper;
    DaoMaster daoMaster;
    DaoSession daoSession;
    ShopCartItemBeanDao shopCartItemDao;

    private ShopCartManager() {
        initDatabase();
    }

    /**
     * Created lazily on the first call; the constructor opens the database, so that first call
     * does disk work.
     */
    public static ShopCartManager getInstance() {
        if (instance == null) {
            instance = new ShopCartManager();
        }
        return instance;
    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        dbHelper = new DaoMaster.DevOpenHelper(MApplication.getInstance(), "shopcart.db", null);
        // getWritableDb opens or creates the file, running onCreate or the drop-all upgrade before
        // the master is built on it.
        daoMaster = new DaoMaster(dbHelper.getWritableDb());
        daoSession = daoMaster.createSession();
        shopCartItemDao = daoSession.getShopCartItemBeanDao();
    }

    /**
     * 插入商品
     */
    public void insertItem(ShopCartItemBean item) {
        shopCartItemDao.insert(item);
    }

    /**
     * 切换商品的选择状态
     */
    public void toggleSelected(ShopCartItemBean item) {
        ShopCartItemBean itemBean = shopCartItemDao.queryBuilder()
                .where(ShopCartItemBeanDao.Properties.Skucode.eq(item.getSkucode()),
                        ShopCartItemBeanDao.Properties.SalesNo.eq(item.getSalesNo()))
                .build()
                .unique();
        if (itemBean != null) {
            // The new value is the negation of the passed-in item's flag, not the stored row's, so
            // the caller's copy decides the result.
            itemBean.setSelected(!item.isSelected());
            shopCartItemDao.update(itemBean);
        }
    }

    /**
     * 新加 或是数量添加
     */
    public void addItem(ShopCartItemBean item, int num) {
        ShopCartItemBean itemBean = shopCartItemDao.queryBuilder()
                        .where(ShopCartItemBeanDao.Properties.Skucode.eq(item.getSkucode()),
                                ShopCartItemBeanDao.Properties.SalesNo.eq(item.getSalesNo()))
                        .build()
                        .unique();
        if (itemBean == null) {
            if (TextUtils.isEmpty(item.getNum())) {
                // Quantity is stored as a string; a new item keeps its own num if one is set,
                // otherwise it takes num, so num 2 gives "2".
                item.setNum(num + "");
            }
            insertItem(item);
        } else {
            String oldNum = itemBean.getNum();
            // A blank stored quantity counts as 1, so adding 2 gives "3"; a stored "3" plus 2
            // gives "5".
            oldNum = TextUtils.isEmpty(oldNum) ? "1" : oldNum;
            try {
                int afterNum = Integer.parseInt(oldNum) + num;
                itemBean.setNum(afterNum + "");
                shopCartItemDao.update(itemBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除商品
     */
    public void removeItem(ShopCartItemBean item) {
        // Uses list() rather than unique(), so every row for the same pair is deleted.
        List<ShopCartItemBean> deleteItems = shopCartItemDao.queryBuilder()
                .where(ShopCartItemBeanDao.Properties.Skucode.eq(item.getSkucode()),
                        ShopCartItemBeanDao.Properties.SalesNo.eq(item.getSalesNo()))
                .build()
                .list();
        for (ShopCartItemBean shopCartItemBean : deleteItems) {
            shopCartItemDao.delete(shopCartItemBean);
        }
    }

    /**
     * 根据 salesNo 查找商品
     */
    public List<ShopCartItemBean> findBySalesNo(String salesNo) {
        return shopCartItemDao.queryBuilder()
                .where(ShopCartItemBeanDao.Properties.SalesNo.eq(salesNo))
                .build()
                .list();
    }
}
