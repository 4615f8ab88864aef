/*
 * Declares an empty model class with no fields or methods.
 */
package com.rentatix.sandtaxi.customer.models;

public class versioncheckmainresponse {
}
