/*
 * An empty class with no fields or methods; instances carry only their type.
 */
package com.meltazo.lblcus.common.bean;

public class ImageChangeBean {

}
