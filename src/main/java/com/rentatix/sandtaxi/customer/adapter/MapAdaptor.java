/*
 * Declares an empty class with no fields or methods.
 */
package com.rentatix.sandtaxi.customer.adapter;

public class MapAdaptor {
}
