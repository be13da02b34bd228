/*
 * Bean that fastjson fills with the details of one income record: each field takes the JSON key
 * named in its @JSONField annotation, and a key missing from the reply leaves the Java default
 * (null, 0 or 0.0). Unlike TeamRateEntity, its BaseBean type argument is the class itself rather
 * than a list. Besides the per-record fields it shares with TeamRateEntity.InComeListBean, it
 * carries InfoList, a list of name and price pairs. TeamModel.getRateInfor names this class as the
 * reply type of the getInComeInfo request.
 */
package com.meltazo.lblcus.module.home.team.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RateInfo extends BaseBean<RateInfo> {
	// /*信息ID*/ ID
	// /*产生时间*/ Time
	// /*收益月份*/ Month
	// /*收益类型*/ InComeType
	// /*收益价格*/ InComePrice
	// /*来源类型*/ FromType
	// /*日期横杠*/ Date
	// /*收益入账状态*/ State
	// /*状态说明*/ OrderState
	// /*头像*/ HeadPic
	// /*加入时间*/ AddTime
	// /*订单号*/ OrderID
	// /*订单类型*/ OrderType
	// /*订单标题*/ OrderTitle
	// /*名称与价格列表*/ InfoList
	@JSONField(name = "AddTime")
	private String AddTime;
	@JSONField(name = "FromType")
	private String FromType;
	/**
	 * InComePrice is a binary double, so amounts such as 0.1 are not held exactly; the Price
	 * values in InfoList use the same type.
	 */
	@JSONField(name = "InComePrice")
	private double InComePrice;
	@JSONField(name = "InComeType")
	private String InComeType;
	/**
	 * OrderType, ID and State parse to int and read 0 when their key is absent, so a sent 0 cannot
	 * be told apart from a missing key.
	 */
	@JSONField(name = "OrderType")
	private int OrderType;
	@JSONField(name = "Date")
	private String Date;
	@JSONField(name = "HeadPic")
	private String HeadPic;
	@JSONField(name = "ID")
	private int ID;
	@JSONField(name = "Month")
	private String Month;
	@JSONField(name = "OrderID")
	private String OrderID;
	@JSONField(name = "OrderState")
	private String OrderState;
	@JSONField(name = "OrderTitle")
	private String OrderTitle;
	@JSONField(name = "State")
	private int State;
	@JSONField(name = "Time")
	private String Time;
	/**
	 * InfoList stays null when the reply has no InfoList key, so code that loops over it must
	 * check for null first.
	 */
	@JSONField(name = "InfoList")
	private List<InfoListBean> InfoList;

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String AddTime) {
		this.AddTime = AddTime;
	}

	public String getFromType() {
		return FromType;
	}

	public void setFromType(String FromType) {
		this.FromType = FromType;
	}

	public double getInComePrice() {
		return InComePrice;
	}

	public void setInComePrice(double InComePrice) {
		this.InComePrice = InComePrice;
	}

	public String getInComeType() {
		return InComeType;
	}

	public void setInComeType(String InComeType) {
		this.InComeType = InComeType;
	}

	public int getOrderType() {
		return OrderType;
	}

	public void setOrderType(int orderType) {
		OrderType = orderType;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String Date) {
		this.Date = Date;
	}

	public String getHeadPic() {
		return HeadPic;
	}

	public void setHeadPic(String HeadPic) {
		this.HeadPic = HeadPic;
	}

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public String getMonth() {
		return Month;
	}

	public void setMonth(String Month) {
		this.Month = Month;
	}

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String OrderID) {
		this.OrderID = OrderID;
	}

	public String getOrderState() {
		return OrderState;
	}

	public void setOrderState(String OrderState) {
		this.OrderState = OrderState;
	}

	public String getOrderTitle() {
		return OrderTitle;
	}

	public void setOrderTitle(String OrderTitle) {
		this.OrderTitle = OrderTitle;
	}

	public int getState() {
		return State;
	}

	public void setState(int State) {
		this.State = State;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String Time) {
		this.Time = Time;
	}

	public List<InfoListBean> getInfoList() {
		return InfoList;
	}

	public void setInfoList(List<InfoListBean> InfoList) {
		this.InfoList = InfoList;
	}

	/**
	 * Being a static nested class lets fastjson create each InfoList element through its implicit
	 * no-argument constructor, without an enclosing RateInfo instance. Each element pairs a Name
	 * string with a Price double.
	 */
	public static class InfoListBean {
		@JSONField(name = "Name")
		private String Name;
		@JSONField(name = "Price")
		private double Price;

		public String getName() {
			return Name;
		}

		public void setName(String Name) {
			this.Name = Name;
		}

		public double getPrice() {
			return Price;
		}

		public void setPrice(double Price) {
			this.Price = Price;
		}
	}
}
