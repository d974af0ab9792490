/*
 * Builds the keyapi header value: the current Unix time in seconds as text, reversed, with each
 * digit d turned into the d-th letter in random case.
 */
package common_logic.http_request;

import java.util.Random;

public class NNModels {
    public static String createKeyApi()
    {

        return scrambleDigits(System.currentTimeMillis()/1000 + "");
    }

    // reverses the string and maps each digit to a letter of random case
    private static String scrambleDigits (String str)
    {
        Random rn = new Random();
        String result = "";

        for (int i = str.length()-1; i >= 0; i--) {
            int chr = str.charAt(i);

            if (chr < 48 || chr > 57) {
                result += (char) chr;
                continue;
            }

            chr = chr - 48;
            // 48 is '0' and 97 is 'a'; e.g. "12" gives "cb", "Cb", "cB" or "CB".
            result += (char) (chr + 97 - (Math.abs(rn.nextInt()) % 2 == 0 ? 0 : 32));
        }

        return result;
    }
}
