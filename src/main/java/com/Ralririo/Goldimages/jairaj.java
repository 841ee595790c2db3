package com.Ralririo.Goldimages;

public class jairaj {
    long maxViewsToday;
    long waitMs;
    long maxClicksToday;
    long skip;
    long interval;
    long maxShown;
    String network;
    String adUnitId;

    // Parses a comma-separated rule of at least eight fields; malformed rules yield zeros and empty strings.
    public jairaj(String rule){
        // split drops trailing empty strings, so "1,2,3,4,5,6,a," yields seven tokens and falls
        // through to the zero defaults.
        String[] tokens = rule.split(",");
        if(tokens.length > 7) {
            // Spaces are removed anywhere in a field, so " 1 0" parses as 10.
            if(isNumeric(tokens[0].replace(" ",""))  && isNumeric(tokens[1].replace(" ",""))  && isNumeric(tokens[2].replace(" ",""))  && isNumeric(tokens[3].replace(" ","")) && isNumeric(tokens[4].replace(" ","")) && isNumeric(tokens[5].replace(" ",""))) {
                maxViewsToday = Long.parseLong(tokens[0].replace(" ",""));
                waitMs = Long.parseLong(tokens[1].replace(" ",""));
                maxClicksToday = Long.parseLong(tokens[2].replace(" ",""));
                skip = Long.parseLong(tokens[3].replace(" ",""));
                interval = Long.parseLong(tokens[4].replace(" ",""));
                // A parsed rule always has an interval of at least 1, while a malformed rule leaves
                // it at 0. For example, "5,2,3,1,0,1,Show,x" gives interval 1 and network "show".
                if (interval < 1) interval = 1;
                maxShown = Long.parseLong(tokens[5].replace(" ",""));
                network = tokens[6].replace(" ", "").toLowerCase();
                adUnitId = tokens[7].replace(" ", "");
            } else {
                maxViewsToday = 0;
                waitMs = 0;
                maxClicksToday = 0;
                skip = 0;
                interval = 0;
                maxShown = 0;
                network = "";
                adUnitId = "";
            }
        } else {
            maxViewsToday = 0;
            waitMs = 0;
            maxClicksToday = 0;
            skip = 0;
            interval = 0;
            maxShown = 0;
            network = "";
            adUnitId = "";
        }
    }

    public boolean isNumeric(String str) {
        boolean boolIsNumber = false;
        try{
            Long.parseLong(str);
            boolIsNumber = true;
        }catch(NumberFormatException nfe){
            boolIsNumber = false;
        }
        return boolIsNumber;
    }
}
