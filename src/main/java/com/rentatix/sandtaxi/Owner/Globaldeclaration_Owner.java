/*
 * Static fields shared by the owner screens to pass owner profile, address, bank, payment and
 * vehicle-document data between them. Every field starts as null except datenow, which starts as
 * an empty string, and imagePosition, which starts at 0, until some code assigns it. Values last
 * only as long as the app process.
 */
package com.rentatix.sandtaxi.Owner;

import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;

import java.util.List;

public class Globaldeclaration_Owner {


    public static List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTOList;
    public static String roleid_owner;
    public static String payJSPurl;
    public static int imagePosition;
    public static String datenow = "";
    public static String payencryptdata;
    public static String payurl;
    public static String userid;
    public static String  ownerName;

    public static String mobileNo;

    public static String aadhaarNo ;








    public static String districtId;

    public static String  address;




    public static String pincode;



    public static  String mandalId;

    public static String villageId;


    public static String mobile_pro;
    public static String username_pro;








    public static String bankId;


    public static String bankAccountNo;


    public static String  ifscCode;


    public static  String bankBranchId;


}
