package com.rentatix.sandtaxi.Owner.Model;

/**
 * Body of getMandals.
 */
public class Mandalrequest {
}
