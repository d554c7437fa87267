package com.evlavio.qc.mvc;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.StringTokenizer;

/**
 * contains string manipulation related common functions
 * 
 * 
 */
public class GEMStringUtility
{

    private static final String UTF_STYLE          = "UTF8";
    private static final String ISO_8859_1_STYLE   = "ISO8859_1";

    /***
     * This convert UTF8 style String to Java String
     * 
     * @param sSourceUTF String
     * 
     * @return Java style String, or the source unchanged if the encoding is not supported
     */
    public static String toJavaStringFromUTF8( String sSourceUTF )
    {

        // Undoes text that was decoded as ISO-8859-1 when it was really UTF-8. Each char becomes
        // one byte, and the bytes are decoded again as UTF-8: "Ã©" (bytes C3 A9) becomes "é". Null
        // is returned as null.
        String sReturn = sSourceUTF;

        try
        {
            if( sSourceUTF != null )
            {
                 sReturn  = new String( sSourceUTF.getBytes( ISO_8859_1_STYLE ), UTF_STYLE );
            }
            
        }
        catch( UnsupportedEncodingException uee )
        {

        }
        return sReturn;
    }

    
    /**
     * Returns null on any failure, including null text or an unknown charset name.
     */
    public static String covertString( String text, String encodingtype1,
            String encodingtype2 )
    {
        String text1 = null;
        try
        {
            byte[] bytes = text.getBytes(encodingtype1);
            text1 = new String(bytes, encodingtype2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return text1;
    }
    
    /***
     * Utility method to concatenate objects of any type (eg Integer, String etc. ) with a delimiter. 
     * For example, given list: [1,2,3], and delimiter: "|", this returns 1|2|3
     * 
     * @param list to be converted to a string
     * 
     * @param delimit delimit the values in the collection by this value
     * 
     * @return value delimited string representation of the list
     * 
     */
    public static String convertListToString( List list, String delimit )
    {
        // Each element's toString is used, so a null element throws NullPointerException.
        if( list == null || list.size() == 0 ) return "";

        String dataStr = null;
        for( int iLoop = 0; iLoop < list.size(); iLoop++ )
        {           
            if( dataStr == null )
            {
                dataStr = list.get(iLoop).toString();
            }
            else
            {
                dataStr += delimit + list.get(iLoop).toString();
            }
        }
        return dataStr;
    }
    
    /***
     * Utility method to concatenate strings with a delimiter. 
     * For example, given array: [1,2,3], and delimiter: "|", this returns 1|2|3
     * 
     * @param arr to be converted to a string
     * 
     * @param delimit delimit the values in the array by this value
     * 
     * @return value delimited string representation of the array
     * 
     */
    public static String convertArrayToString( String[] arr, String delimit )
    {
        // Null array elements are appended as the text "null".
        if( arr == null || arr.length == 0 ) return "";

        String dataStr = null;
        for( int iLoop = 0; iLoop < arr.length; iLoop++ )
        {           
            if( dataStr == null )
            {
                dataStr =  arr[iLoop];
            }
            else
            {
                dataStr += delimit +  arr[iLoop];
            }
        }
        return dataStr;
    }

    /***
     * This checks the string against provide values
     * 
     * @param str String to check
     * 
     * @return boolean true/false based on null or empty state of the provided String
     */
    public static boolean isNullOrEmpty( String str )
    {
        // A string of only whitespace counts as empty.
        return(( str == null ) || ( "".equals( str.trim())));
    }

    /***
     * This checks the object against provide values
     * 
     * @param obj Object to check
     * 
     * @return boolean true/false based on null or empty state of the provided Object's string form
     */
    public static boolean isNullOrEmpty( Object obj )
    {
        return(( obj == null ) || ( "".equals( obj.toString().trim() )));
    }

    public static boolean isInteger( String str )
    {
        boolean kt = false;

        // Parsed as int, so out-of-range values like "2147483648" and padded values like " 5" give
        // false.
        if( ( str != null ) && ( !"".equals( str )))
        {
            try
            {
                new Integer( str );
                kt = true;
            }
            catch( Throwable t )
            {
            }
        }
        return kt;
    }

    public static int getNumberOfOccurance( String str, String delimit )
    {
        int count = 0;
        boolean check = isNullOrEmpty( str );
        if( check == true )
            return 0;
        else
        {
            // The search restarts one char after the start of each match, so multi-char delimiters
            // can overlap: "aaa" with "aa" counts 2.
            while ( str.indexOf( delimit ) != -1 )
            {
                count = count + 1;
                str = str.substring( str.indexOf( delimit ) + 1 );
            }
        }
        return count;
    }

    /**
     * Null, blank and out-of-range input all give false.
     */
    public static boolean isLong( String str )
    {
        try
        {
            new Long( str );
            return true;
        }
        catch( Throwable t )
        {

            return false;
        }
    }

    public static boolean isStringHasWhiteSpace( String str )
    {
        boolean white = true;
        try
        {
            // Null or blank input counts as having whitespace.
            if( isNullOrEmpty( str ) ) return white;

            StringTokenizer tokenizer = new StringTokenizer( str );

            // Gives true only for two or more tokens. Leading or trailing whitespace alone, as in
            // " a", gives false.
            if( tokenizer.countTokens() <= 1 )
            {
                white = false;
            }
        }
        catch( Throwable t )
        {
            white = true;
        }
        return white;
    }

    /*
     * Collapses runs of consecutive newline (\n) characters in the text string passed into a single one.
     */
    public static String collapseNewlines( String s )
    {
        // Blank input, including "\n\n", comes back unchanged.
        if( s == null || "".equals(s.trim())) return s;
        char cPrev = '\0';
        StringBuffer sbBuf = new StringBuffer();

        for( int i = 0; i < s.length(); i++ )
        {
            char c = s.charAt( i );
            // Drops a '\n' only when the last kept char was also '\n': "a\n\n\nb" gives "a\nb".
            // "\r\n" pairs are not collapsed.
            if( c != '\n' || cPrev != '\n' )
            {
                sbBuf.append( c );
                cPrev = c;
            }
        }

        return sbBuf.toString();
    }

}
