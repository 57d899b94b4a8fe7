/*
 * List of fee templates, each with an id, a name and a selected flag that callers can change
 * through setSelected.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class TemplateFeeModel {

    private List<TemplateFeeData> templateList;

    public List<TemplateFeeData> getTemplateList() {
        return templateList;
    }

    public static class TemplateFeeData {

        private String templateId;

        private String templateName;

        private boolean selected;

        public String getTemplateId() {
            return templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        /**
         * Returns the same templateName as getTemplateName, since both read one field.
         */
        public String getName() {
            return templateName;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes the entry in place, so every holder of this object sees the new state.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
