/*
 * Holds one product's detail as fastjson binds it: each @JSONField name ties a response key to a
 * field, and nested beans carry name/contents pairs, price-and-quantity entries and a typed
 * two-level option tree. The object can also cross Android component boundaries as a Parcelable.
 * writeToParcel writes every instance field declared in the outer class in a fixed order, the
 * protected Parcel constructor reads them back in exactly that order, and CREATOR is the entry
 * point the framework calls. Apart from plain accessors, only getProductPic changes state, because
 * it trims the stored picture value when it is read.
 */
package com.meltazo.lblcus.module.product.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseBean is parameterized with ProductDetail itself, the same pattern OrderInfo uses. The fields
 * named as prices come in two shapes: Strings for the product-level and per-entry prices, and
 * doubles for the Max/Min range values, so code mixing them must parse the strings first.
 */
public class ProductDetail extends BaseBean<ProductDetail> implements Parcelable{

    /**
     * Kept as text, like the other String price fields: a value such as "19.90" stays a String
     * until a caller parses it, unlike the double range fields further down.
     */
    @JSONField(name = "ProductOldPrice")
    private String ProductOldPrice;
    @JSONField(name = "ProductPrice")
    private String ProductPrice;
    /**
     * Ints such as Quantity stay 0 when the JSON omits the key, since fastjson only assigns keys
     * that are present, so a missing value looks the same as a real zero.
     */
    @JSONField(name = "Quantity")
    private int Quantity;
    @JSONField(name = "ToSaleUpPrice")
    private String ToSaleUpPrice;
    @JSONField(name = "Area")
    private String Area;
    @JSONField(name = "BusinessAddr")
    private String BusinessAddr;
    @JSONField(name = "BusinessName")
    private String BusinessName;
    @JSONField(name = "BusinessTel")
    private String BusinessTel;
    @JSONField(name = "BuyLimit")
    private int BuyLimit;
    @JSONField(name = "City")
    private String City;
    @JSONField(name = "CompanyID")
    private int CompanyID;
    @JSONField(name = "FocusCount")
    private int FocusCount;
    @JSONField(name = "HaveCount")
    private int HaveCount;
    /**
     * The Is-prefixed fields are plain ints holding whatever number the JSON carried, and an
     * absent key leaves 0; nothing in this class restricts them to particular values.
     */
    @JSONField(name = "IsAlipay")
    private int IsAlipay;
    @JSONField(name = "IsBaiDu")
    private int IsBaiDu;
    @JSONField(name = "IsMy")
    private int IsMy;
    @JSONField(name = "IsOnLine")
    private int IsOnLine;
    @JSONField(name = "IsSku")
    private int IsSku;
    @JSONField(name = "IsWeiXin")
    private int IsWeiXin;
    @JSONField(name = "JiDanCount")
    private int JiDanCount;
    /**
     * The four Max/Min range values are doubles, so they default to 0.0 when absent, while the
     * String price fields default to null; callers must check the two kinds differently.
     */
    @JSONField(name = "MaxPrice")
    private double MaxPrice;
    @JSONField(name = "MaxToPrice")
    private double MaxToPrice;
    @JSONField(name = "MinPrice")
    private double MinPrice;
    @JSONField(name = "MinToPrice")
    private double MinToPrice;
    @JSONField(name = "OpenID")
    private String OpenID;
    @JSONField(name = "PostName")
    private String PostName;
    @JSONField(name = "ProductID")
    private int ProductID;
    @JSONField(name = "ProductIntro")
    private String ProductIntro;
    @JSONField(name = "ProductIntroduction")
    private String ProductIntroduction;
    @JSONField(name = "ProductPic")
    private String ProductPic;
    @JSONField(name = "ProductTitle")
    private String ProductTitle;
    @JSONField(name = "Province")
    private String Province;
    @JSONField(name = "SaleCount")
    private int SaleCount;
    @JSONField(name = "SaleRole")
    private String SaleRole;
    @JSONField(name = "ShowUrl")
    private String ShowUrl;
    @JSONField(name = "State")
    private int State;
    @JSONField(name = "ToGroupUpPrice")
    private String ToGroupUpPrice;
    /**
     * A list stays null when its key is absent. After a Parcel round trip, null string lists come
     * back null, but null bean lists come back empty (see the Parcel constructor).
     */
    @JSONField(name = "DesPics")
    private List<String> DesPics;
    @JSONField(name = "FullCutList")
    private List<String> FullCutList;
    /**
     * Elements are ProductSukListBean objects, each with its own prices, quantity and SkuIDs
     * string.
     */
    @JSONField(name = "ProductSukList")
    private List<ProductSukListBean> ProductSukList;
    /**
     * Top-level nodes of the option tree; each SkuListBean carries its typed children in its own
     * ChildList.
     */
    @JSONField(name = "SkuList")
    private List<SkuListBean> SkuList;

    @JSONField(name = "GUID")
    private String GUID;
    @JSONField(name = "IsNew")
    private int IsNew;
    @JSONField(name = "IsRefund")
    private int IsRefund;
    @JSONField(name = "Type")
    private int Type;

    @JSONField(name = "NoticesL")
    private List<String> NoticesL;
    @JSONField(name = "ParametersL")
    private List<ParametersLBean> ParametersL;
    @JSONField(name = "Pics")
    private List<String> Pics;
    /**
     * Both LbsLat and LbsLong are kept as Strings exactly as received, so they must be parsed
     * before any numeric use.
     */
    @JSONField(name = "LbsLat")
    private String LbsLat;
    @JSONField(name = "LbsLong")
    private String LbsLong;
    /**
     * shareUrl and shareContent are public, so other code can set them directly as well as through
     * the accessors; fastjson binds them by the annotation names just like the private fields.
     */
    @JSONField(name = "ShareUrl")
    public String shareUrl;

    @JSONField(name = "ShareContent")
    public String shareContent;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getProductOldPrice() {
        return ProductOldPrice;
    }

    public void setProductOldPrice(String ProductOldPrice) {
        this.ProductOldPrice = ProductOldPrice;
    }

    public String getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(String ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public String getToSaleUpPrice() {
        return ToSaleUpPrice;
    }

    public void setToSaleUpPrice(String ToSaleUpPrice) {
        this.ToSaleUpPrice = ToSaleUpPrice;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getBusinessAddr() {
        return BusinessAddr;
    }

    public void setBusinessAddr(String BusinessAddr) {
        this.BusinessAddr = BusinessAddr;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String BusinessName) {
        this.BusinessName = BusinessName;
    }

    public String getBusinessTel() {
        return BusinessTel;
    }

    public void setBusinessTel(String BusinessTel) {
        this.BusinessTel = BusinessTel;
    }

    public int getBuyLimit() {
        return BuyLimit;
    }

    public void setBuyLimit(int BuyLimit) {
        this.BuyLimit = BuyLimit;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public int getFocusCount() {
        return FocusCount;
    }

    public void setFocusCount(int FocusCount) {
        this.FocusCount = FocusCount;
    }

    public int getHaveCount() {
        return HaveCount;
    }

    public void setHaveCount(int HaveCount) {
        this.HaveCount = HaveCount;
    }

    public int getIsAlipay() {
        return IsAlipay;
    }

    public void setIsAlipay(int IsAlipay) {
        this.IsAlipay = IsAlipay;
    }

    public int getIsBaiDu() {
        return IsBaiDu;
    }

    public void setIsBaiDu(int IsBaiDu) {
        this.IsBaiDu = IsBaiDu;
    }

    public int getIsMy() {
        return IsMy;
    }

    public void setIsMy(int IsMy) {
        this.IsMy = IsMy;
    }

    public int getIsOnLine() {
        return IsOnLine;
    }

    public void setIsOnLine(int IsOnLine) {
        this.IsOnLine = IsOnLine;
    }

    public int getIsSku() {
        return IsSku;
    }

    public void setIsSku(int IsSku) {
        this.IsSku = IsSku;
    }

    public int getIsWeiXin() {
        return IsWeiXin;
    }

    public void setIsWeiXin(int IsWeiXin) {
        this.IsWeiXin = IsWeiXin;
    }

    public int getJiDanCount() {
        return JiDanCount;
    }

    public void setJiDanCount(int JiDanCount) {
        this.JiDanCount = JiDanCount;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double MaxPrice) {
        this.MaxPrice = MaxPrice;
    }

    public double getMaxToPrice() {
        return MaxToPrice;
    }

    public void setMaxToPrice(double MaxToPrice) {
        this.MaxToPrice = MaxToPrice;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(double MinPrice) {
        this.MinPrice = MinPrice;
    }

    public double getMinToPrice() {
        return MinToPrice;
    }

    public void setMinToPrice(double MinToPrice) {
        this.MinToPrice = MinToPrice;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String OpenID) {
        this.OpenID = OpenID;
    }

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String PostName) {
        this.PostName = PostName;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int ProductID) {
        this.ProductID = ProductID;
    }

    public String getProductIntro() {
        return ProductIntro;
    }

    public void setProductIntro(String ProductIntro) {
        this.ProductIntro = ProductIntro;
    }

    public String getProductIntroduction() {
        return ProductIntroduction;
    }

    public void setProductIntroduction(String ProductIntroduction) {
        this.ProductIntroduction = ProductIntroduction;
    }

    // Only the first picture of a comma-separated list is kept.
    public String getProductPic() {
        // Overwrites the field itself. For "a.jpg,b.jpg" the first call stores and returns
        // "a.jpg", and every later read, and writeToParcel, then sees only "a.jpg". A value
        // without a comma is returned unchanged. The field must be non-null here because contains
        // is called on it directly.
        if(ProductPic.contains(",")){
            ProductPic = ProductPic.split(",")[0];
        }
        return ProductPic;
    }

    /**
     * Stores the value untrimmed; trimming happens only on the next getProductPic call.
     */
    public void setProductPic(String ProductPic) {
        this.ProductPic = ProductPic;
    }

    public String getProductTitle() {
        return ProductTitle;
    }

    public void setProductTitle(String ProductTitle) {
        this.ProductTitle = ProductTitle;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int SaleCount) {
        this.SaleCount = SaleCount;
    }

    public String getSaleRole() {
        return SaleRole;
    }

    public void setSaleRole(String SaleRole) {
        this.SaleRole = SaleRole;
    }

    public String getShowUrl() {
        return ShowUrl;
    }

    public void setShowUrl(String ShowUrl) {
        this.ShowUrl = ShowUrl;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getToGroupUpPrice() {
        return ToGroupUpPrice;
    }

    public void setToGroupUpPrice(String ToGroupUpPrice) {
        this.ToGroupUpPrice = ToGroupUpPrice;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * object and in anything parcelled from it afterwards; the other list getters behave the same
     * way.
     */
    public List<String> getDesPics() {
        return DesPics;
    }

    public void setDesPics(List<String> DesPics) {
        this.DesPics = DesPics;
    }

    public List<String> getFullCutList() {
        return FullCutList;
    }

    public void setFullCutList(List<String> FullCutList) {
        this.FullCutList = FullCutList;
    }

    public List<ProductSukListBean> getProductSukList() {
        return ProductSukList;
    }

    public void setProductSukList(List<ProductSukListBean> ProductSukList) {
        this.ProductSukList = ProductSukList;
    }

    public List<SkuListBean> getSkuList() {
        return SkuList;
    }

    public void setSkuList(List<SkuListBean> SkuList) {
        this.SkuList = SkuList;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String gUID) {
        GUID = gUID;
    }

    public int getIsNew() {
        return IsNew;
    }

    public void setIsNew(int isNew) {
        IsNew = isNew;
    }

    public int getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(int isRefund) {
        IsRefund = isRefund;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public List<String> getNoticesL() {
        return NoticesL;
    }

    public void setNoticesL(List<String> noticesL) {
        NoticesL = noticesL;
    }

    public List<ParametersLBean> getParametersL() {
        return ParametersL;
    }

    public void setParametersL(List<ParametersLBean> parametersL) {
        ParametersL = parametersL;
    }

    public List<String> getPics() {
        return Pics;
    }

    public void setPics(List<String> pics) {
        Pics = pics;
    }

    public String getLbsLat() {
        return LbsLat;
    }

    public void setLbsLat(String lbsLat) {
        LbsLat = lbsLat;
    }

    public String getLbsLong() {
        return LbsLong;
    }

    public void setLbsLong(String lbsLong) {
        LbsLong = lbsLong;
    }

    /**
     * Serializable so that Parcel.writeList can write each element through Java serialization,
     * since these beans are not Parcelable. Holds one name/contents pair from ParametersL.
     */
    public static class ParametersLBean implements Serializable {

        @JSONField(name = "Contents")
        private String Contents;
        @JSONField(name = "Name")
        private String Name;


        public String getContents() {
            return Contents;
        }

        public void setContents(String contents) {
            Contents = contents;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }


    /**
     * One price-and-quantity entry. Like the outer class, it keeps prices as Strings and Quantity
     * as an int. SkuIDs is a single String that this class does not parse or split.
     */
    public static class ProductSukListBean implements Serializable {
        @JSONField(name = "ProductOldPrice")
        private String ProductOldPrice;
        @JSONField(name = "ProductPrice")
        private String ProductPrice;
        @JSONField(name = "Quantity")
        private int Quantity;
        @JSONField(name = "ToSaleUpPrice")
        private String ToSaleUpPrice;
        @JSONField(name = "SkuIDs")
        private String SkuIDs;


        public String getProductOldPrice() {
            return ProductOldPrice;
        }

        public void setProductOldPrice(String ProductOldPrice) {
            this.ProductOldPrice = ProductOldPrice;
        }

        public String getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(String ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getToSaleUpPrice() {
            return ToSaleUpPrice;
        }

        public void setToSaleUpPrice(String ToSaleUpPrice) {
            this.ToSaleUpPrice = ToSaleUpPrice;
        }

        public String getSkuIDs() {
            return SkuIDs;
        }

        public void setSkuIDs(String SkuIDs) {
            this.SkuIDs = SkuIDs;
        }

    }

    /**
     * A tree node with its own ID, a ParentID and an IsChild int. Its ChildList holds
     * ChildListBean entries with the same four fields, so only the first two levels of the tree
     * are typed.
     */
    public static class SkuListBean implements Serializable {
        @JSONField(name = "ID")
        private int ID;
        @JSONField(name = "IsChild")
        private int IsChild;
        @JSONField(name = "ParentID")
        private int ParentID;
        @JSONField(name = "SkuName")
        private String SkuName;
        @JSONField(name = "ChildList")
        private List<ChildListBean> ChildList;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getIsChild() {
            return IsChild;
        }

        public void setIsChild(int IsChild) {
            this.IsChild = IsChild;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public String getSkuName() {
            return SkuName;
        }

        public void setSkuName(String SkuName) {
            this.SkuName = SkuName;
        }

        public List<ChildListBean> getChildList() {
            return ChildList;
        }

        public void setChildList(List<ChildListBean> ChildList) {
            this.ChildList = ChildList;
        }

        /**
         * Second-level node with the same fields as SkuListBean. It is Serializable for the same
         * writeList reason, which carries the whole nested tree through Java serialization.
         */
        public static class ChildListBean implements Serializable {
            @JSONField(name = "ID")
            private int ID;
            @JSONField(name = "IsChild")
            private int IsChild;
            @JSONField(name = "ParentID")
            private int ParentID;
            @JSONField(name = "SkuName")
            private String SkuName;
            /**
             * Typed as List<?>, so its elements are not bound to any class here. Because the tree
             * is written with Java serialization, every element placed in this list must itself be
             * Serializable, or writing the parcel throws.
             */
            @JSONField(name = "ChildList")
            private List<?> ChildList;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getIsChild() {
                return IsChild;
            }

            public void setIsChild(int IsChild) {
                this.IsChild = IsChild;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public String getSkuName() {
                return SkuName;
            }

            public void setSkuName(String SkuName) {
                this.SkuName = SkuName;
            }

            public List<?> getChildList() {
                return ChildList;
            }

            public void setChildList(List<?> ChildList) {
                this.ChildList = ChildList;
            }

        }

    }

    /**
     * Returns 0 because none of the written values is a file descriptor, which is the only case
     * the CONTENTS_FILE_DESCRIPTOR bit marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. The Parcel constructor reads by position with no field
     * names, so adding, removing or reordering a line here without the same change there shifts
     * every later value, for example reading an int where a String was written. No super call is
     * made, so this method writes nothing held by BaseBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ProductOldPrice);
        dest.writeString(this.ProductPrice);
        dest.writeInt(this.Quantity);
        dest.writeString(this.ToSaleUpPrice);
        dest.writeString(this.Area);
        dest.writeString(this.BusinessAddr);
        dest.writeString(this.BusinessName);
        dest.writeString(this.BusinessTel);
        dest.writeInt(this.BuyLimit);
        dest.writeString(this.City);
        dest.writeInt(this.CompanyID);
        dest.writeInt(this.FocusCount);
        dest.writeInt(this.HaveCount);
        dest.writeInt(this.IsAlipay);
        dest.writeInt(this.IsBaiDu);
        dest.writeInt(this.IsMy);
        dest.writeInt(this.IsOnLine);
        dest.writeInt(this.IsSku);
        dest.writeInt(this.IsWeiXin);
        dest.writeInt(this.JiDanCount);
        // The four range values are written as doubles and must be read back with readDouble in
        // the same order, or the bytes of one value land in another.
        dest.writeDouble(this.MaxPrice);
        dest.writeDouble(this.MaxToPrice);
        dest.writeDouble(this.MinPrice);
        dest.writeDouble(this.MinToPrice);
        dest.writeString(this.OpenID);
        dest.writeString(this.PostName);
        dest.writeInt(this.ProductID);
        dest.writeString(this.ProductIntro);
        dest.writeString(this.ProductIntroduction);
        // Writes the field as it currently stands, which is already trimmed if getProductPic was
        // called earlier.
        dest.writeString(this.ProductPic);
        dest.writeString(this.ProductTitle);
        dest.writeString(this.Province);
        dest.writeInt(this.SaleCount);
        dest.writeString(this.SaleRole);
        dest.writeString(this.ShowUrl);
        dest.writeInt(this.State);
        dest.writeString(this.ToGroupUpPrice);
        // writeStringList writes a null list as a -1 length marker, which createStringArrayList
        // turns back into null on the reading side.
        dest.writeStringList(this.DesPics);
        dest.writeStringList(this.FullCutList);
        // writeList passes each element through writeValue. The beans are Serializable but not
        // Parcelable, so each element is stored as a serialized object, including any nested
        // ChildList.
        dest.writeList(this.ProductSukList);
        dest.writeList(this.SkuList);
        dest.writeString(this.GUID);
        dest.writeInt(this.IsNew);
        dest.writeInt(this.IsRefund);
        dest.writeInt(this.Type);
        dest.writeStringList(this.NoticesL);
        dest.writeList(this.ParametersL);
        dest.writeStringList(this.Pics);
        dest.writeString(this.LbsLat);
        dest.writeString(this.LbsLong);
        // The two public share fields come last on both sides; they must keep this position and
        // order in the constructor too.
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareContent);
    }

    /**
     * The public no-argument constructor is needed because declaring the Parcel constructor
     * removes Java's implicit default, and binding code such as fastjson still has to create an
     * empty instance before filling its fields.
     */
    public ProductDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. It is protected, so outside code unparcels
     * through CREATOR, while a subclass could still chain to it.
     */
    protected ProductDetail(Parcel in) {
        this.ProductOldPrice = in.readString();
        this.ProductPrice = in.readString();
        this.Quantity = in.readInt();
        this.ToSaleUpPrice = in.readString();
        this.Area = in.readString();
        this.BusinessAddr = in.readString();
        this.BusinessName = in.readString();
        this.BusinessTel = in.readString();
        this.BuyLimit = in.readInt();
        this.City = in.readString();
        this.CompanyID = in.readInt();
        this.FocusCount = in.readInt();
        this.HaveCount = in.readInt();
        this.IsAlipay = in.readInt();
        this.IsBaiDu = in.readInt();
        this.IsMy = in.readInt();
        this.IsOnLine = in.readInt();
        this.IsSku = in.readInt();
        this.IsWeiXin = in.readInt();
        this.JiDanCount = in.readInt();
        this.MaxPrice = in.readDouble();
        this.MaxToPrice = in.readDouble();
        this.MinPrice = in.readDouble();
        this.MinToPrice = in.readDouble();
        this.OpenID = in.readString();
        this.PostName = in.readString();
        this.ProductID = in.readInt();
        this.ProductIntro = in.readString();
        this.ProductIntroduction = in.readString();
        this.ProductPic = in.readString();
        this.ProductTitle = in.readString();
        this.Province = in.readString();
        this.SaleCount = in.readInt();
        this.SaleRole = in.readString();
        this.ShowUrl = in.readString();
        this.State = in.readInt();
        this.ToGroupUpPrice = in.readString();
        // createStringArrayList returns null for a list written as null, so DesPics, FullCutList,
        // NoticesL and Pics keep their null state across the round trip.
        this.DesPics = in.createStringArrayList();
        this.FullCutList = in.createStringArrayList();
        // Each bean list is created empty and then filled by readList. A ProductSukList that was
        // null when written therefore arrives as an empty ArrayList, because readList adds nothing
        // when it reads the -1 marker. Code that tests for null sees a different result before and
        // after a parcel trip.
        this.ProductSukList = new ArrayList<ProductSukListBean>();
        // The class loader given to readList is used to resolve the element classes stored in the
        // parcel.
        in.readList(this.ProductSukList, ProductSukListBean.class.getClassLoader());
        this.SkuList = new ArrayList<SkuListBean>();
        // Same pattern as ProductSukList: SkuList is always non-null after unparcelling, even if
        // the sender's list was null.
        in.readList(this.SkuList, SkuListBean.class.getClassLoader());
        this.GUID = in.readString();
        this.IsNew = in.readInt();
        this.IsRefund = in.readInt();
        this.Type = in.readInt();
        this.NoticesL = in.createStringArrayList();
        this.ParametersL = new ArrayList<ParametersLBean>();
        // ParametersL also comes back as a non-null list; its read sits between NoticesL and Pics,
        // matching the write order.
        in.readList(this.ParametersL, ParametersLBean.class.getClassLoader());
        this.Pics = in.createStringArrayList();
        this.LbsLat = in.readString();
        this.LbsLong = in.readString();
        this.shareUrl = in.readString();
        this.shareContent = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object, for
     * example from an Intent extra. createFromParcel simply delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };
}
