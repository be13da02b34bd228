package com.meltazo.lblcus.module.login.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A delivery address. id_ is the local row key; the server's id is kept in the column "id_", which
 * is what the address screens look rows up by.
 */
@DatabaseTable(tableName = "Address")
public class Address implements Serializable {

    @DatabaseField(generatedId = true, columnName = "rowId")
    private int id_;

    @DatabaseField(columnName = "id_")
    @JSONField(name = "ID")
    private int id;

    @DatabaseField(columnName = "name")
    @JSONField(name = "Name")
    private String name;

    @DatabaseField(columnName = "tel")
    @JSONField(name = "Tel")
    private String tel;

    /**
     * 1 男 2 女
     */
    @DatabaseField(columnName = "sex")
    @JSONField(name = "Sex")
    private int sex;

    /**
     * 省 市 区 详细地址
     */
    @DatabaseField(columnName = "address")
    @JSONField(name = "Address")
    private String address;

    /**
     * 1 默认地址
     */
    @DatabaseField(columnName = "type")
    @JSONField(name = "Type")
    private int type;

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The same address is the same server id, however often the list is read again. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Address && ((Address) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
