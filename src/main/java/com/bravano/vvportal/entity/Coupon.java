/*
 * Empty coupon type that PayDialogFragment hands back to its callback without looking inside it.
 */
package com.bravano.vvportal.entity;

public class Coupon {
}
