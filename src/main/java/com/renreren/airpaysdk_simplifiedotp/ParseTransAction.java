/*
 * Parses an XML string of transactions with a SAX parser and collects one Transaction object for
 * each TRANSACTION element. The constructor stores the XML, and parse2 then feeds it to the parser
 * with this object as the handler. The parser calls startElement, characters and endElement, which
 * share the text buffer and currentTransaction. parse2 returns 1 if at least one transaction was
 * collected, otherwise 0, and getTransactions hands back the list.
 */
package com.renreren.airpaysdk_simplifiedotp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ParseTransAction  extends DefaultHandler
{



    /**
     * Never cleared, so calling parse2 twice on one instance appends the same transactions a
     * second time.
     */
    ArrayList <Transaction> transactions = new ArrayList<Transaction>();

    /**
     * Holds the character data since the latest start tag; startElement resets it and characters
     * appends to it.
     */
    String text = null;

    /**
     * Replaced at each TRANSACTION start tag, so child elements must sit inside a TRANSACTION
     * element because endElement calls their setters on it.
     */
    Transaction currentTransaction;

    String xml;

    public byte parse2() {
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(xml.getBytes());

            SAXParserFactory spf = SAXParserFactory.newInstance();

            // Obtain one instance of a SAX parser from the factory.
            if (spf != null) {
                // Keep external entities out of the parsed response.
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                spf.setNamespaceAware(true);
                SAXParser sp = spf.newSAXParser();
                // The parse runs the handler callbacks below synchronously and returns only after
                // the whole document has been read.
                sp.parse(is, this);
            }
        } catch (Exception e) {

            // Any error is printed and swallowed, so the count check below still runs and
            // transactions completed before the error still count.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }

        // For example, two closed TRANSACTION elements give 1, and an empty or unparsable document
        // gives 0.
        if (transactions != null && transactions.size() > 0) {
            return (byte) 1;
        }
        else
            return 0;
    }

    public ParseTransAction(String xml){
        this.xml = xml;
    }



    public ArrayList<Transaction> getTransactions()
    {
        return transactions;
    }


    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may split one text node across several calls, so the pieces are appended rather than
        // replaced.
        text = (text == null ? "" : text) + new String(ch, start, length);

    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Names are matched on the local name, ignoring case, so a <transaction> tag also matches.
        if (localName.equalsIgnoreCase("TRANSACTION")) {
            transactions.add(currentTransaction);
        }
        else if (localName.equalsIgnoreCase("STATUS")) {
            currentTransaction.setStatus(text);
        }else if (localName.equalsIgnoreCase("STATUSMSG")) {


            currentTransaction.setStatusMsg(text);
        }else if (localName.equalsIgnoreCase("TXN_MODE")) {

            currentTransaction.setTxnMode(text);
        }else if (localName.equalsIgnoreCase("TRANSACTIONID")) {
            currentTransaction.setTransactionId(text);
        }else if (localName.equalsIgnoreCase("TRANSACTIONAMT")) {

            currentTransaction.setTransactionAmt(text);
        }else if (localName.equalsIgnoreCase("TRANSACTIONSTATUS")) {

            currentTransaction.setTransactionStatus(text);
        }else if (localName.equalsIgnoreCase("MERCHANTTRANSACTIONID")) {

            currentTransaction.setMerchantTransactionId(text);
        }else if (localName.equalsIgnoreCase("MERCHANTPOSTTYPE")) {

            currentTransaction.setMerchantPostType(text);
        }else if (localName.equalsIgnoreCase("MERCHANTKEY")) {

            currentTransaction.setMerchantKey(text);
        }else if (localName.equalsIgnoreCase("CUSTOMVAR")) {
            currentTransaction.setCustomVar(text);
        }else if (localName.equalsIgnoreCase("AP_SECUREHASH")) {

            currentTransaction.setSecureHash(text);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

        // Resetting at start tags drops any whitespace that builds up between elements before the
        // next field is read.
        text = "";// reset the text
        if (localName.equalsIgnoreCase("TRANSACTION")) {
            currentTransaction = new Transaction();
        }
    }

}
