package com.talterel.nilo.other;

/**
 * The messages shown when the media API can't be reached or answers with an HTTP error.
 */
public enum ErrorMessage {

    ERROR_NETWORK_UNAVALABLE("اتصال اینترنت برقرار نیست");

    private String errorMessage;

    ErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static String getErrorByCode(int code) {
        if (code == 404) {
            return "اطلاعات مورد نظر یافت نشد";
        } else if (code >= 500) {
            return "خطا در سرور، لطفا بعدا تلاش کنید";
        }
        return "خطا در دریافت اطلاعات (" + code + ")";
    }
}
