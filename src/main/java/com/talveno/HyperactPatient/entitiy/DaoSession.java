/*
 * Builds the NoticeEntityDao for one session from the config map that DaoMaster registers, and
 * exposes it. DaoMaster.newSession is the usual way to create a session.
 */
package com.talveno.HyperactPatient.entitiy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// In the shape greenDAO's generator gives (no generator plugin in this build: written by hand).

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig noticeEntityDaoConfig;

    private final NoticeEntityDao noticeEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that each session gets its own identity scope. The type passed
        // in, Session by default from DaoMaster.newSession(), decides how loaded entities are
        // cached.
        noticeEntityDaoConfig = daoConfigMap.get(NoticeEntityDao.class).clone();
        noticeEntityDaoConfig.initIdentityScope(type);

        noticeEntityDao = new NoticeEntityDao(noticeEntityDaoConfig, this);

        // Registering under NoticeEntity.class lets the session's generic entity methods find this
        // DAO.
        registerDao(NoticeEntity.class, noticeEntityDao);
    }

    public NoticeEntityDao getNoticeEntityDao() {
        return noticeEntityDao;
    }
}
