/*
 * Declares no fields, so Gson turns any JSON object into an empty instance.
 */
package com.rentatix.sandtaxi.Owner.Model;

public class VehicleRegDocMap {

}
