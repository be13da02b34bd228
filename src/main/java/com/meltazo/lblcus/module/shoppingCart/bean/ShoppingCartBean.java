/*
 * Holds the shopping cart as parsed from JSON by fastjson: a total count, a list of per-business
 * groups, and a separate list of invalid products. Each group holds product lines, and each
 * product line holds SKU options and SKU price entries. JSONField annotations bind each field to
 * its exact JSON key, so a Java field name, such as type, can differ from the key it carries.
 * Besides the server data, the group and product beans carry view state, such as checked, editable
 * and group-end flags, that the screen sets. ShoppingCartBean and BusinessShopCartListBean each
 * offer a deep copy that writes the object graph to a byte array with Java serialization and reads
 * it back, which is why every nested type implements Serializable.
 */
package com.meltazo.lblcus.module.shoppingCart.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * clone below copies through serialization instead of Object.clone, so every list and bean
 * reachable from these fields must be serializable for a copy to be produced.
 */
public class ShoppingCartBean extends BaseBean<ShoppingCartBean> implements Serializable,Cloneable{
    /**
     * A fixed version id lets clone read back the bytes it just wrote without depending on an id
     * computed from the class shape.
     */
    public static final long serialVersionUID = 1;
    @JSONField(name = "ShopCartCount")
    private int ShopCartCount;
    @JSONField(name = "BusinessShopCartList")
    private List<BusinessShopCartListBean> BusinessShopCartList;
    @JSONField(name = "IvalidList")
    private List<Invalid> IvalidList;

    /**
     * 通过序列化实现深拷贝，失败时返回null
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Object ret = null;
        try {
            // Writes the whole graph reachable from this object, including both lists and every
            // nested bean. An element that is not Serializable raises NotSerializableException,
            // which is an IOException and lands in the catch below.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(this);
            // The bytes must leave the object stream's buffer before toByteArray is read, or the
            // copy would be built from truncated data.
            objOut.flush();
            objOut.close();

            // Reading the bytes back builds new instances of every object. Changes to the copy's
            // lists or beans therefore do not touch the original, and view flags such as Checked
            // and isCartChecked travel with the copy.
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            // The result is typed Object, so callers cast it to ShoppingCartBean themselves.
            ret = objIn.readObject();
            objIn.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public int getShopCartCount() {
        return ShopCartCount;
    }

    public void setShopCartCount(int ShopCartCount) {
        this.ShopCartCount = ShopCartCount;
    }

    public List<BusinessShopCartListBean> getBusinessShopCartList() {
        return BusinessShopCartList;
    }

    public void setBusinessShopCartList(List<BusinessShopCartListBean> BusinessShopCartList) {
        this.BusinessShopCartList = BusinessShopCartList;
    }

    public List<Invalid> getIvalidList() {
        return IvalidList;
    }

    public void setIvalidList(List<Invalid> ivalidList) {
        IvalidList = ivalidList;
    }

    /**
     * One business's group of cart lines plus its selection and edit state. Its own clone lets a
     * single group be copied without copying the whole cart.
     */
    public static class BusinessShopCartListBean implements Cloneable,Serializable {
        public static final long serialVersionUID = 1;
        @JSONField(name = "BusinessID")
        private int BusinessID;
        @JSONField(name = "Type")
        private int type;


        @JSONField(name = "BusinessName")
        private String BusinessName;
        @JSONField(name = "BusinessLogo")
        private String BusinessLogo;
        @JSONField(name = "BusinessOpenID")
        private String BusinessOpenID;
        @JSONField(name = "ShopList")
        private List<ShopListBean> ShopList;
        /**
         * isEditable and Checked hold view state; with no initializer, both start false until a
         * setter runs.
         */
        private boolean isEditable;
        private boolean Checked;
        /**
         * These three start as empty text or zero instead of null, so a group that never had them
         * set still returns usable values from their getters.
         */
        private String activeName = "";
        private double activePrice = 0;
        private String postPrice = "";


        /**
         * Same byte-array round trip as ShoppingCartBean.clone, but returns the narrower type. On
         * an IOException or ClassNotFoundException, ret stays null, the cast of null succeeds, and
         * the caller receives null.
         */
        @Override
        public BusinessShopCartListBean clone() throws CloneNotSupportedException {
            Object ret = null;
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
                objOut.writeObject(this);
                // Closing the object stream flushes its buffered bytes into byteOut, so
                // toByteArray below must come after this close.
                objOut.close();

                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream objIn = new ObjectInputStream(byteIn);
                ret = objIn.readObject();
                objIn.close();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return (BusinessShopCartListBean) ret;
        }
        /**
         * One product line in a group, together with its view flags. Price and OldPrice are
         * doubles here, while the entries in ProductSukList hold their prices as strings.
         */
        public static class ShopListBean implements Serializable {
            public static final long serialVersionUID = 1;
            @JSONField(name = "ProductID")
            private int ProductID;
            @JSONField(name = "ID")
            private int ID;
            @JSONField(name = "BusinessID")
            private int BusinessID;
            @JSONField(name = "ProductPic")
            private String ProductPic;
            @JSONField(name = "Quantity")
            private int Quantity;
            @JSONField(name = "Price")
            private double Price;
            @JSONField(name = "OldPrice")
            private double OldPrice;
            @JSONField(name = "SkuIDS")
            private String SkuIDS;
            @JSONField(name = "ProductTitle")
            private String ProductTitle;
            @JSONField(name = "IsInvalid")
            private int IsInvalid;
            @JSONField(name = "BuyLimit")
            private int BuyLimit;
            @JSONField(name = "SkuName")
            private String SkuName;
            @JSONField(name = "IvalidInfo")
            private String IvalidInfo;

            @JSONField(name = "SkuList")
            private List<SkuListBean> SkuList;


            @JSONField(name = "ProductSukList")
            private List<ProductSukListBean> ProductSukList;


            @JSONField(name = "ProductCount")
            private int ProductCount;

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int productCount) {
                ProductCount = productCount;
            }

            //当isEditable为false时子条目不显示对号
            private boolean isEditable;
            //编辑界面中是否是选中
            private boolean isCartChecked;
            //是否是编辑的界面
            private boolean isCarEditable;
            //是否为组的尾部
            private boolean isEndChild;
            /**
             * Accessors are named isEndChild and setEndChild while the field is isEndChild, so
             * bean-style tools see the property as endChild.
             */
            public boolean isEndChild() {
                return isEndChild;
            }

            public void setEndChild(boolean endChild) {
                isEndChild = endChild;
            }


            public int getBusinessID() {
                return BusinessID;
            }

            public void setBusinessID(int BusinessID) {
                this.BusinessID = BusinessID;
            }

            public int getBuyLimit() {
                return BuyLimit;
            }

            public void setBuyLimit(int BuyLimit) {
                this.BuyLimit = BuyLimit;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getIsInvalid() {
                return IsInvalid;
            }

            public void setIsInvalid(int IsInvalid) {
                this.IsInvalid = IsInvalid;
            }

            public String getIvalidInfo() {
                return IvalidInfo;
            }

            public void setIvalidInfo(String IvalidInfo) {
                this.IvalidInfo = IvalidInfo;
            }

            public double getOldPrice() {
                return OldPrice;
            }

            public void setOldPrice(double OldPrice) {
                this.OldPrice = OldPrice;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public String getProductPic() {
                return ProductPic;
            }

            public void setProductPic(String ProductPic) {
                this.ProductPic = ProductPic;
            }

            public String getProductTitle() {
                return ProductTitle;
            }

            public void setProductTitle(String ProductTitle) {
                this.ProductTitle = ProductTitle;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public String getSkuIDS() {
                return SkuIDS;
            }

            public void setSkuIDS(String SkuIDS) {
                this.SkuIDS = SkuIDS;
            }

            public String getSkuName() {
                return SkuName;
            }

            public void setSkuName(String SkuName) {
                this.SkuName = SkuName;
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

            /**
             * isEditable, isCarEditable and isCartChecked are three separate flags with similar
             * names; switching edit mode has to set the right one on each line.
             */
            public boolean isEditable() {
                return isEditable;
            }

            public void setEditable(boolean editable) {
                isEditable = editable;
            }

            public boolean isCarEditable() {
                return isCarEditable;
            }

            public void setCarEditable(boolean carEditable) {
                isCarEditable = carEditable;
            }

            public boolean isCartChecked() {
                return isCartChecked;
            }

            public void setCartChecked(boolean cartChecked) {
                isCartChecked = cartChecked;
            }
            /**
             * A SKU attribute entry; its ChildList holds the selectable values as ChildListBean
             * items.
             */
            public static class SkuListBean  implements Serializable{
                /**
                 * IsChild : 是否属性名称（例如 颜色）
                 * ParentID : 子集的父类ID（这个字段在SkuList中无意义）
                 * SkuName : 对应IsChild,ID的名称
                 * ChildList : 子集名称（展开后内容）
                 */

                public static final long serialVersionUID = 1;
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

                public void setIsChild(int isChild) {
                    IsChild = isChild;
                }

                public int getParentID() {
                    return ParentID;
                }

                public void setParentID(int parentID) {
                    ParentID = parentID;
                }

                public String getSkuName() {
                    return SkuName;
                }

                public void setSkuName(String skuName) {
                    SkuName = skuName;
                }

                public List<ChildListBean> getChildList() {
                    return ChildList;
                }

                public void setChildList(List<ChildListBean> childList) {
                    ChildList = childList;
                }


                /**
                 * One selectable value of a SKU attribute. Its own ChildList is untyped, so any
                 * elements placed in it must also be serializable for clone to succeed.
                 */
                public static class ChildListBean  implements Serializable{
                    /**
                     * ChildList : []
                     * ID : 228
                     * IsChild : 1
                     * ParentID : 0
                     * SkuName : 颜色
                     */

                    public static final long serialVersionUID = 1;
                    @JSONField(name = "ID")
                    private int ID;
                    @JSONField(name = "IsChild")
                    private int IsChild;
                    @JSONField(name = "ParentID")
                    private int ParentID;
                    @JSONField(name = "SkuName")
                    private String SkuName;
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
             * ProductOldPrice, ProductPrice and ToSaleUpPrice arrive as strings, so callers must
             * parse them before doing arithmetic, unlike the double prices in ShopListBean.
             */
            public static class ProductSukListBean implements Serializable{
                /**
                 * ProductOldPrice : 0
                 * ProductPrice : 60
                 * Quantity : 115
                 * ToSaleUpPrice : 0
                 */
                public static final long serialVersionUID = 1;
                @JSONField(name = "ProductOldPrice")
                private String ProductOldPrice;
                @JSONField(name = "ProductPrice")
                private String ProductPrice;
                @JSONField(name = "Quantity")
                private int Quantity;
                @JSONField(name = "ToSaleUpPrice")
                private String ToSaleUpPrice;

                /**
                 * The SkuIDs field is declared after these accessors but is still bound to the
                 * JSON key SkuIDs; ShopListBean reads the key SkuIDS, which differs in the case of
                 * the final letter.
                 */
                public String getSkuIDs() {
                    return SkuIDs;
                }

                public void setSkuIDs(String skuIDs) {
                    SkuIDs = skuIDs;
                }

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
            }
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getBusinessID() {
            return BusinessID;
        }

        public void setBusinessID(int BusinessID) {
            this.BusinessID = BusinessID;
        }


        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public String getBusinessLogo() {
            return BusinessLogo;
        }

        public void setBusinessLogo(String BusinessLogo) {
            this.BusinessLogo = BusinessLogo;
        }

        public String getBusinessOpenID() {
            return BusinessOpenID;
        }

        public void setBusinessOpenID(String BusinessOpenID) {
            this.BusinessOpenID = BusinessOpenID;
        }

        public List<ShopListBean> getShopList() {
            return ShopList;
        }

        public void setShopList(List<ShopListBean> ShopList) {
            this.ShopList = ShopList;
        }

        /**
         * 记录邮费信息
         */
        public String getPostPrice() {
            // An empty string by default, never null unless a caller sets null.
            return postPrice;
        }

        public void setPostPrice(String postPrice) {
            this.postPrice = postPrice;
        }

        public boolean isEditable() {
            return isEditable;
        }

        public void setEditable(boolean editable) {
            isEditable = editable;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean chcked) {
            Checked = chcked;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public double getActivePrice() {
            return activePrice;
        }

        public void setActivePrice(double activePrice) {
            this.activePrice = activePrice;
        }
    }
    /**
     * Mirrors the JSON keys of ShopListBean but has no view flags. It declares no
     * serialVersionUID, so serialization computes one from the class shape; clone still works
     * because the same class writes and reads the bytes.
     */
    public static class Invalid implements Serializable {
        @JSONField(name = "ProductID")
        private int ProductID;
        @JSONField(name ="ID")
        private int ID;
        @JSONField(name ="BusinessID")
        private int BusinessID;
        @JSONField(name ="ProductPic")
        private String ProductPic;
        @JSONField(name ="Quantity")
        private int Quantity;
        @JSONField(name ="Price")
        private double Price;
        @JSONField(name ="OldPrice")
        private double OldPrice;
        @JSONField(name ="SkuIDS")
        private String SkuIDS;
        @JSONField(name ="ProductTitle")
        private String ProductTitle;
        @JSONField(name ="IsInvalid")
        private int IsInvalid;
        @JSONField(name ="BuyLimit")
        private int BuyLimit;
        @JSONField(name ="SkuName")
        private String SkuName;
        @JSONField(name ="IvalidInfo")
        private String IvalidInfo;

        @JSONField(name ="SkuList")
        private List<?> SkuList;
        @JSONField(name ="ProductSukList")
        private List<?> ProductSukList;
        @JSONField(name ="ProductCount")
        private int ProductCount;

        public int getProductCount() {
            return ProductCount;
        }

        public void setProductCount(int productCount) {
            ProductCount = productCount;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getBusinessID() {
            return BusinessID;
        }

        public void setBusinessID(int BusinessID) {
            this.BusinessID = BusinessID;
        }

        public String getProductPic() {
            return ProductPic;
        }

        public void setProductPic(String ProductPic) {
            this.ProductPic = ProductPic;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getOldPrice() {
            return OldPrice;
        }

        public void setOldPrice(double OldPrice) {
            this.OldPrice = OldPrice;
        }

        public String getSkuIDS() {
            return SkuIDS;
        }

        public void setSkuIDS(String SkuIDS) {
            this.SkuIDS = SkuIDS;
        }

        public String getProductTitle() {
            return ProductTitle;
        }

        public void setProductTitle(String ProductTitle) {
            this.ProductTitle = ProductTitle;
        }

        public int getIsInvalid() {
            return IsInvalid;
        }

        public void setIsInvalid(int IsInvalid) {
            this.IsInvalid = IsInvalid;
        }

        public int getBuyLimit() {
            return BuyLimit;
        }

        public void setBuyLimit(int BuyLimit) {
            this.BuyLimit = BuyLimit;
        }

        public String getSkuName() {
            return SkuName;
        }

        public void setSkuName(String SkuName) {
            this.SkuName = SkuName;
        }

        public String getIvalidInfo() {
            return IvalidInfo;
        }

        public void setIvalidInfo(String IvalidInfo) {
            this.IvalidInfo = IvalidInfo;
        }

        public List<?> getSkuList() {
            return SkuList;
        }

        public void setSkuList(List<?> SkuList) {
            this.SkuList = SkuList;
        }

        public List<?> getProductSukList() {
            return ProductSukList;
        }

        public void setProductSukList(List<?> ProductSukList) {
            this.ProductSukList = ProductSukList;
        }
    }

}
