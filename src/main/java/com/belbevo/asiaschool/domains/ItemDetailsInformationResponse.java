/*
 * Wraps a list of item rows, each an item name and a quantity. Quantity stays a String, and no
 * field is assigned within this class.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class ItemDetailsInformationResponse {

    private List<ItemDetailsInformationData> itemDetails;

    public List<ItemDetailsInformationData> getItemDetails() {
        return itemDetails;
    }

    public static class ItemDetailsInformationData {

        private String itemName;

        private String quantity;

        public String getItemName() {
            return itemName;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
