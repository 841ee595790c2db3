package com.Ralririo.Goldimages;

public class jairaj {
    long thresholdA;
    long code;
    long thresholdB;
    long flagA;
    long minimum;
    long flagB;
    String action;
    String target;

    // Parses a comma-separated rule of at least eight fields; malformed rules yield zeros and empty strings.
    public jairaj(String rule){
        String delims = ",";
        // split drops trailing empty strings, so "1,2,3,4,5,6,a," yields seven tokens and falls
        // through to the zero defaults.
        String[] tokens = rule.split(delims);
        if(tokens.length > 7) {
            // Spaces are removed anywhere in a field, so " 1 0" parses as 10.
            if(isNumeric(tokens[0].replace(" ",""))  && isNumeric(tokens[1].replace(" ",""))  && isNumeric(tokens[2].replace(" ",""))  && isNumeric(tokens[3].replace(" ","")) && isNumeric(tokens[4].replace(" ","")) && isNumeric(tokens[5].replace(" ",""))) {
                thresholdA = Long.parseLong(tokens[0].replace(" ",""));
                code = Long.parseLong(tokens[1].replace(" ",""));
                thresholdB = Long.parseLong(tokens[2].replace(" ",""));
                flagA = Long.parseLong(tokens[3].replace(" ",""));
                minimum = Long.parseLong(tokens[4].replace(" ",""));
                // A parsed rule always has a minimum of at least 1, while a malformed rule leaves
                // it at 0. For example, "5,2,3,1,0,1,Show,x" gives minimum 1 and action "show".
                if (minimum < 1) minimum = 1;
                flagB = Long.parseLong(tokens[5].replace(" ",""));
                action = tokens[6].replace(" ", "").toLowerCase();
                target = tokens[7].replace(" ", "");
            } else {
                thresholdA = 0;
                code = 0;
                thresholdB = 0;
                flagA = 0;
                minimum = 0;
                flagB = 0;
                action = "";
                target = "";
            }
        } else {
            thresholdA = 0;
            code = 0;
            thresholdB = 0;
            flagA = 0;
            minimum = 0;
            flagB = 0;
            action = "";
            target = "";
        }
    }

    public boolean isNumeric(String str) {
        boolean boolIsNumber = false;
        try{
            long nDown = Long.parseLong(str);
            boolIsNumber = true;
        }catch(NumberFormatException nfe){
            boolIsNumber = false;
        }
        return boolIsNumber;
    }
}
