/*
 * Builds one DAO per entity for a single session, each working on its own copy of the config
 * collected by DaoMaster, and registers each DAO against its entity class. The constructor must
 * run its steps in order: clone and scope the configs, build the DAOs from them, then register the
 * DAOs. Each identity scope set up here belongs to one DAO and is emptied by clear(), and the
 * getters hand out the same DAO instances for the whole life of the session.
 */
package com.cynovex.menstruation.dao;

import com.cynovex.menstruation.bean.HistoryBean;
import com.cynovex.menstruation.bean.ListBean;
import com.cynovex.menstruation.bean.NoteBean;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.bean.TopBean;
import com.cynovex.menstruation.bean.TypeBean;
import com.cynovex.menstruation.bean.WeatherBean;
import com.cynovex.menstruation.bean.WeatherListBean;
import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiMaDayBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies; the identity scope lives inside each config, so these fields
     * are what clear() empties.
     */
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig listBeanDaoConfig;
    private final DaoConfig noteBeanDaoConfig;
    private final DaoConfig taiDongBeanDaoConfig;
    private final DaoConfig topBeanDaoConfig;
    private final DaoConfig typeBeanDaoConfig;
    private final DaoConfig weatherBeanDaoConfig;
    private final DaoConfig weatherListBeanDaoConfig;
    private final DaoConfig yiMaBeanDaoConfig;
    private final DaoConfig yiMaDayBeanDaoConfig;

    private final HistoryBeanDao historyBeanDao;
    private final ListBeanDao listBeanDao;
    private final NoteBeanDao noteBeanDao;
    private final TaiDongBeanDao taiDongBeanDao;
    private final TopBeanDao topBeanDao;
    private final TypeBeanDao typeBeanDao;
    private final WeatherBeanDao weatherBeanDao;
    private final WeatherListBeanDao weatherListBeanDao;
    private final YiMaBeanDao yiMaBeanDao;
    private final YiMaDayBeanDao yiMaDayBeanDao;

    /**
     * daoConfigMap comes from DaoMaster, whose constructor must have registered every DAO class
     * read here; an absent key makes get return null, and the clone call then throws
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db and the entity-to-DAO map that registerDao fills.
        super(db);

        // Cloning gives this session its own identity scope, so entities cached here are not seen
        // by other sessions made from the same master.
        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        // With IdentityScopeType.Session, loaded entities are cached by key and reused on later
        // loads; with None, nothing is cached.
        historyBeanDaoConfig.initIdentityScope(type);

        listBeanDaoConfig = daoConfigMap.get(ListBeanDao.class).clone();
        listBeanDaoConfig.initIdentityScope(type);

        noteBeanDaoConfig = daoConfigMap.get(NoteBeanDao.class).clone();
        noteBeanDaoConfig.initIdentityScope(type);

        taiDongBeanDaoConfig = daoConfigMap.get(TaiDongBeanDao.class).clone();
        taiDongBeanDaoConfig.initIdentityScope(type);

        topBeanDaoConfig = daoConfigMap.get(TopBeanDao.class).clone();
        topBeanDaoConfig.initIdentityScope(type);

        typeBeanDaoConfig = daoConfigMap.get(TypeBeanDao.class).clone();
        typeBeanDaoConfig.initIdentityScope(type);

        weatherBeanDaoConfig = daoConfigMap.get(WeatherBeanDao.class).clone();
        weatherBeanDaoConfig.initIdentityScope(type);

        weatherListBeanDaoConfig = daoConfigMap.get(WeatherListBeanDao.class).clone();
        weatherListBeanDaoConfig.initIdentityScope(type);

        yiMaBeanDaoConfig = daoConfigMap.get(YiMaBeanDao.class).clone();
        yiMaBeanDaoConfig.initIdentityScope(type);

        yiMaDayBeanDaoConfig = daoConfigMap.get(YiMaDayBeanDao.class).clone();
        yiMaDayBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives the config already scoped above, plus this session as its owner.
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        listBeanDao = new ListBeanDao(listBeanDaoConfig, this);
        noteBeanDao = new NoteBeanDao(noteBeanDaoConfig, this);
        taiDongBeanDao = new TaiDongBeanDao(taiDongBeanDaoConfig, this);
        topBeanDao = new TopBeanDao(topBeanDaoConfig, this);
        typeBeanDao = new TypeBeanDao(typeBeanDaoConfig, this);
        weatherBeanDao = new WeatherBeanDao(weatherBeanDaoConfig, this);
        weatherListBeanDao = new WeatherListBeanDao(weatherListBeanDaoConfig, this);
        yiMaBeanDao = new YiMaBeanDao(yiMaBeanDaoConfig, this);
        yiMaDayBeanDao = new YiMaDayBeanDao(yiMaDayBeanDaoConfig, this);

        // Mapping each entity class to its DAO lets the session's generic methods, such as insert
        // or delete on an entity, find the matching DAO.
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(ListBean.class, listBeanDao);
        registerDao(NoteBean.class, noteBeanDao);
        registerDao(TaiDongBean.class, taiDongBeanDao);
        registerDao(TopBean.class, topBeanDao);
        registerDao(TypeBean.class, typeBeanDao);
        registerDao(WeatherBean.class, weatherBeanDao);
        registerDao(WeatherListBean.class, weatherListBeanDao);
        registerDao(YiMaBean.class, yiMaBeanDao);
        registerDao(YiMaDayBean.class, yiMaDayBeanDao);
    }
    
    /**
     * Empties every identity scope, so entities already handed out are no longer reused and later
     * loads build fresh objects from the database; the DAOs themselves stay usable.
     */
    public void clear() {
        historyBeanDaoConfig.clearIdentityScope();
        listBeanDaoConfig.clearIdentityScope();
        noteBeanDaoConfig.clearIdentityScope();
        taiDongBeanDaoConfig.clearIdentityScope();
        topBeanDaoConfig.clearIdentityScope();
        typeBeanDaoConfig.clearIdentityScope();
        weatherBeanDaoConfig.clearIdentityScope();
        weatherListBeanDaoConfig.clearIdentityScope();
        yiMaBeanDaoConfig.clearIdentityScope();
        yiMaDayBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, the same instance on every call.
     */
    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public ListBeanDao getListBeanDao() {
        return listBeanDao;
    }

    public NoteBeanDao getNoteBeanDao() {
        return noteBeanDao;
    }

    public TaiDongBeanDao getTaiDongBeanDao() {
        return taiDongBeanDao;
    }

    public TopBeanDao getTopBeanDao() {
        return topBeanDao;
    }

    public TypeBeanDao getTypeBeanDao() {
        return typeBeanDao;
    }

    public WeatherBeanDao getWeatherBeanDao() {
        return weatherBeanDao;
    }

    public WeatherListBeanDao getWeatherListBeanDao() {
        return weatherListBeanDao;
    }

    public YiMaBeanDao getYiMaBeanDao() {
        return yiMaBeanDao;
    }

    public YiMaDayBeanDao getYiMaDayBeanDao() {
        return yiMaDayBeanDao;
    }

}
