package com.talveno.HyperactPatient.entitiy;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的通知(noticeString为NoticeModel的json)
 */
@Entity
public class NoticeEntity {
    @Id(autoincrement = true)
    private Long id;
    private String noticeString;

    @Generated
    public NoticeEntity(Long id, String noticeString) {
        this.id = id;
        this.noticeString = noticeString;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoticeString() {
        return this.noticeString;
    }

    public void setNoticeString(String noticeString) {
        this.noticeString = noticeString;
    }
}
