/*
 * Collects string constants on a singleton that cannot be built from outside. One constant is
 * named as a preference name and the rest as keys. Eleven getters return some of the same
 * constants unchanged.
 */
package com.renrinor.mymed.login.model.preferences;

public final class Login {
    public static final String loginPreferenceName = "login";
    public static final String shouldUserRelogin = "relogin";
    public static final String year = "year";
    public static final String email = "email";
    public static final Login INSTANCE = new Login();
    public static final String uid = "uid";
    public static final String isLogin = "isLogin";
    /**
     * The stored values differ from the field names here ("name", "number"), so search by value
     * when tracing where data is read or written.
     */
    public static final String username = "name";
    public static final String phoneNumber = "number";
    /**
     * image and userImage both hold "image", so a lookup through either name uses the same key.
     */
    public static final String image = "image";
    public static final String userImage = "image";
    public static final String manufacturer = "manufacturer";
    public static final String model = "model";
    public static final String version = "version";
    public static final String brand = "brand";
    public static final String faculty = "faculty";
    public static final String isBanned = "isBanned";
    public static final String token = "token";

    private Login() {
    }

    public final String getBrand() {
        return brand;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFaculty() {
        return faculty;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final String getModel() {
        return model;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getToken() {
        return token;
    }

    public final String getUid() {
        return uid;
    }

    public final String getUserImage() {
        return userImage;
    }

    public final String getVersion() {
        return version;
    }

    /**
     * Returns the key string "isBanned", not a flag, despite the boolean-style name.
     */
    public final String isBanned() {
        return isBanned;
    }
}
