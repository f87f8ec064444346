/*
 * Accepts a phone string only if it is not empty, its first character is "1" and its trimmed
 * length is 11.
 */
package com.evlavik.carhome.tools;

import android.text.TextUtils;

public class PhoneValidate {

    public static boolean validate(String phone){
     if (TextUtils.isEmpty(phone)){
         return false;
     }
         // The first character is taken before trimming, so a leading space makes the check fail.
         String start=phone.substring(0,1);
     if (!TextUtils.equals("1",start)){
         return false;
         }

         if (phone.trim().length()!=11){
             return false;
         }


        return true;
    }
}
