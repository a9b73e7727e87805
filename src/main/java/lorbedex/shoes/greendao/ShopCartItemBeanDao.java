/*
 * Maps shopping-cart item entities to and from the SHOP_CART_ITEM_BEAN SQLite table for greenDAO.
 * Properties fixes each field's ordinal and column name. createTable lays out the columns in that
 * same order, bindValues writes an entity into a statement at ordinal + 1, and both readEntity
 * methods read cursor columns at offset + ordinal. The long _id column is the key:
 * updateKeyAfterInsert copies the new row id back into the entity, and getKey and hasKey read it.
 * Every column apart from _id and SELECTED is nullable text, so adding or reordering a field means
 * changing all of these places together.
 */
package lorbedex.shoes.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import lorbedex.shoes.bean.ShopCartItemBean;

/**
 * DAO for table "SHOP_CART_ITEM_BEAN".
 */
public class ShopCartItemBeanDao extends AbstractDao<ShopCartItemBean, Long> {

    /**
     * Must match the table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "SHOP_CART_ITEM_BEAN";

    /**
     * Properties of entity ShopCartItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal: it is the cursor column offset and, plus
         * one, the statement bind index; _id is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SalesNo = new Property(1, String.class, "salesNo", false, "SALES_NO");
        public final static Property Skucode = new Property(2, String.class, "skucode", false, "SKUCODE");
        public final static Property SkuId = new Property(3, String.class, "skuId", false, "SKU_ID");
        public final static Property BarCode = new Property(4, String.class, "barCode", false, "BAR_CODE");
        public final static Property ProductID = new Property(5, String.class, "productID", false, "PRODUCT_ID");
        public final static Property ArtNo = new Property(6, String.class, "artNo", false, "ART_NO");
        public final static Property ProductName = new Property(7, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ProductLog = new Property(8, String.class, "productLog", false, "PRODUCT_LOG");
        public final static Property WarehouseName = new Property(9, String.class, "warehouseName", false, "WAREHOUSE_NAME");
        public final static Property Color = new Property(10, String.class, "color", false, "COLOR");
        public final static Property Size = new Property(11, String.class, "size", false, "SIZE");
        /**
         * Price and Num are kept as strings, so the database does no numeric sorting or arithmetic
         * on them.
         */
        public final static Property Price = new Property(12, String.class, "price", false, "PRICE");
        public final static Property Num = new Property(13, String.class, "num", false, "NUM");
        /**
         * The only primitive field; it maps to a NOT NULL integer column holding 1 or 0.
         */
        public final static Property Selected = new Property(14, boolean.class, "selected", false, "SELECTED");
        public final static Property PromoItemList = new Property(15, String.class, "promoItemList", false, "PROMO_ITEM_LIST");
        public final static Property PrizeProduct = new Property(16, String.class, "prizeProduct", false, "PRIZE_PRODUCT");
    }

    public ShopCartItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to AbstractDao along with the table config.
     */
    public ShopCartItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id keeps SQLite from reusing ids of deleted rows; column order here
        // must follow the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SALES_NO\" TEXT," + // 1: salesNo
                "\"SKUCODE\" TEXT," + // 2: skucode
                "\"SKU_ID\" TEXT," + // 3: skuId
                "\"BAR_CODE\" TEXT," + // 4: barCode
                "\"PRODUCT_ID\" TEXT," + // 5: productID
                "\"ART_NO\" TEXT," + // 6: artNo
                "\"PRODUCT_NAME\" TEXT," + // 7: productName
                "\"PRODUCT_LOG\" TEXT," + // 8: productLog
                "\"WAREHOUSE_NAME\" TEXT," + // 9: warehouseName
                "\"COLOR\" TEXT," + // 10: color
                "\"SIZE\" TEXT," + // 11: size
                "\"PRICE\" TEXT," + // 12: price
                "\"NUM\" TEXT," + // 13: num
                "\"SELECTED\" INTEGER NOT NULL ," + // 14: selected
                "\"PROMO_ITEM_LIST\" TEXT," + // 15: promoItemList
                "\"PRIZE_PRODUCT\" TEXT);"); // 16: prizeProduct
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCartItemBean entity) {
        // Compiled statements are reused and null fields are skipped below, so clearing first
        // leaves those parameters NULL instead of holding the previous entity's values.
        stmt.clearBindings();

        // Parameter numbers are the Properties ordinal plus one: id with ordinal 0 binds at 1,
        // prizeProduct with ordinal 16 binds at 17.
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String salesNo = entity.getSalesNo();
        if (salesNo != null) {
            stmt.bindString(2, salesNo);
        }

        String skucode = entity.getSkucode();
        if (skucode != null) {
            stmt.bindString(3, skucode);
        }

        String skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindString(4, skuId);
        }

        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(5, barCode);
        }

        String productID = entity.getProductID();
        if (productID != null) {
            stmt.bindString(6, productID);
        }

        String artNo = entity.getArtNo();
        if (artNo != null) {
            stmt.bindString(7, artNo);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(8, productName);
        }

        String productLog = entity.getProductLog();
        if (productLog != null) {
            stmt.bindString(9, productLog);
        }

        String warehouseName = entity.getWarehouseName();
        if (warehouseName != null) {
            stmt.bindString(10, warehouseName);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(11, color);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(12, size);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(13, price);
        }

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(14, num);
        }
        // Always bound, since the SELECTED column is NOT NULL; true is stored as 1 and false as 0.
        stmt.bindLong(15, entity.isSelected() ? 1L : 0L);

        String promoItemList = entity.getPromoItemList();
        if (promoItemList != null) {
            stmt.bindString(16, promoItemList);
        }

        String prizeProduct = entity.getPrizeProduct();
        if (prizeProduct != null) {
            stmt.bindString(17, prizeProduct);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCartItemBean entity) {
        // Wraps the Android statement in greenDAO's interface so both overloads share one binding
        // path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, the _id, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopCartItemBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order; offset lets this read a row whose entity
        // columns start partway along the cursor, such as in a joined query.
        ShopCartItemBean entity = new ShopCartItemBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // salesNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // skucode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // skuId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // barCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productID
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // artNo
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // productLog
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // warehouseName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // color
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // size
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // price
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // num
                cursor.getShort(offset + 14) != 0, // selected
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // promoItemList
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // prizeProduct
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShopCartItemBean entity, int offset) {
        // Refills an existing object in place, for example when it is refreshed from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSalesNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSkucode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSkuId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBarCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArtNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductLog(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWarehouseName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // SELECTED is never NULL, so getShort needs no null check; any nonzero value reads as
        // true.
        entity.setSelected(cursor.getShort(offset + 14) != 0);
        entity.setPromoItemList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPrizeProduct(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShopCartItemBean entity, long rowId) {
        // For this INTEGER PRIMARY KEY table the new rowid is the _id value, so the entity has its
        // key right after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopCartItemBean entity) {
        // Returns null for a null entity; hasKey below has no such check and expects a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopCartItemBean entity) {
        // An entity with no id is treated as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on this entity type.
        return true;
    }
}
