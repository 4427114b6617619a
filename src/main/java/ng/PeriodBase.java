/*
 * Supplies the ReadablePeriod behaviour shared by periods and leaves getPeriodType and getValue to
 * subclasses. Field lookup, size and support checks all delegate to the period type. Equality,
 * hashing and the value and type arrays walk the fields by index. Conversion builds Joda Period or
 * MutablePeriod copies, and text uses the ISO format unless a formatter is given.
 */
package ng;

import org.joda.convert.ToString;
import org.joda.time.DurationFieldType;
import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.ReadablePeriod;

public abstract class PeriodBase implements ReadablePeriod {
  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof ReadablePeriod)) {
      return false;
    } else {
      ReadablePeriod otherPeriod = (ReadablePeriod)other;
      if(this.size() != otherPeriod.size()) {
        return false;
      } else {
        int size = this.size();

        for(int i = 0; i < size; ++i) {
          // Field types are compared by reference, and value and type must match at each index in
          // order, so the same fields in a different order count as unequal.
          if(this.getValue(i) != otherPeriod.getValue(i) || this.getFieldType(i) != otherPeriod.getFieldType(i)) {
            return false;
          }
        }

        return true;
      }
    }
  }

  public int get(DurationFieldType type) {
    int index = this.indexOf(type);
    // A type the period does not support yields 0 rather than an exception.
    return index == -1?0:this.getValue(index);
  }

  public DurationFieldType getFieldType(int index) {
    return this.getPeriodType().getFieldType(index);
  }

  public DurationFieldType[] getFieldTypes() {
    int size = this.size();
    DurationFieldType[] types = new DurationFieldType[size];

    for(int i = 0; i < size; ++i) {
      types[i] = this.getFieldType(i);
    }

    return types;
  }

  public int[] getValues() {
    int size = this.size();
    int[] values = new int[size];

    for(int i = 0; i < size; ++i) {
      values[i] = this.getValue(i);
    }

    return values;
  }

  public int hashCode() {
    int hash = 17;
    int size = this.size();

    for(int i = 0; i < size; ++i) {
      // Example: one field with value 2 gives 27*17+2 = 461, then 27*461 plus that field type's
      // hash.
      hash = 27 * hash + this.getValue(i);
      hash = 27 * hash + this.getFieldType(i).hashCode();
    }

    return hash;
  }

  public int indexOf(DurationFieldType type) {
    return this.getPeriodType().indexOf(type);
  }

  public boolean isSupported(DurationFieldType type) {
    return this.getPeriodType().isSupported(type);
  }

  public int size() {
    return this.getPeriodType().size();
  }

  public MutablePeriod toMutablePeriod() {
    return new MutablePeriod(this);
  }

  public Period toPeriod() {
    return new Period(this);
  }

  @ToString
  public String toString() {
    return ISOPeriodFormat.standard().print(this);
  }

  public String toString(PeriodFormatter formatter) {
    // A null formatter falls back to the ISO standard output, for example "P1Y2M".
    if(formatter == null) {
      return this.toString();
    } else {
      return formatter.print(this);
    }
  }
}
