/*
 * Holds one cart-item DAO per session, built from a copy of the master's config that carries the
 * session's own identity scope.
 */
package lorbedex.shoes.greendao;

import lorbedex.shoes.bean.ShopCartItemBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig shopCartItemBeanDaoConfig;

    private final ShopCartItemBeanDao shopCartItemBeanDao;
    

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope below gives this session its own entity cache instead
        // of altering the config shared by all sessions.
        shopCartItemBeanDaoConfig = daoConfigMap.get(ShopCartItemBeanDao.class).clone();
        shopCartItemBeanDaoConfig.initIdentityScope(type);

        shopCartItemBeanDao = new ShopCartItemBeanDao(shopCartItemBeanDaoConfig, this);

        // Maps the entity class to its DAO so the session's generic methods can find it.
        registerDao(ShopCartItemBean.class, shopCartItemBeanDao);
    }
    
    
    public ShopCartItemBeanDao getShopCartItemBeanDao() {
        return shopCartItemBeanDao;
    }
}
