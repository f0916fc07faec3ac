/*
 * Holds a reward as a currency type and an amount, with equality over both fields, a matching hash
 * and a readable string form.
 */
package ad.config;

import util.StringUtils;
import java.util.Objects;

public final class RewardItem {

    public final int amount;
    public final String currencyType;

    public RewardItem(String currencyType, int amount) {
        this.currencyType = currencyType;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact RewardItem class, so items are equal only when both amount and
        // currencyType match.
        if (object == null || RewardItem.class != object.getClass()) {
            return false;
        }
        RewardItem that = (RewardItem) object;
        return this.amount == that.amount && this.currencyType.equals(that.currencyType);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        Integer amountValue = this.amount;
        values[0] = this.currencyType;
        values[1] = amountValue;
        // Hashes the same two fields that equals compares, so equal items always get equal hashes.
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("POBReward{currencyType='");
        builder.append(this.currencyType);
        builder.append("', amount='");
        // For ("coins", 10), the builder holds POBReward{currencyType='coins', amount=' before
        // StringUtils.appendAndBuild receives the amount and the closing text.
        return StringUtils.appendAndBuild(builder, this.amount, "'}");
    }
}
