package com.calsaro.app.Java_Class;

import com.calsaro.app.Model.Date_Model;

import java.time.LocalDate;

public class Get_Sobriety_Task {

	public Get_Sobriety_Task() {
	}

	public Date_Model Get_Sobriety_Date(Date_Model start_date) {

		Date_Model elapsed = new Date_Model();

		// ================================ تبدیل تاریخ میلادی به تاریخ هجری شمسی
		Calendar_Tools calTool = new Calendar_Tools();
		// Both dates are converted to the Persian calendar before subtracting, so the result's
		// years, months and days are in Persian units.
		calTool.GregorianToPersian(start_date.getYear(), start_date.getMonth(), start_date.getDay());

		int birthday;
		birthday = calTool.getDay();

		int birthmonth;
		birthmonth = calTool.getMonth();

		int birthyear;
		birthyear = calTool.getYear();

		// Index 0 holds the year, 1 the month and 2 the day.
		int[] birthdate = new int[3];
		birthdate[0] = birthyear;
		birthdate[1] = birthmonth;
		birthdate[2] = birthday;

		// ================================ دریافت تاریخ میلادی جاری
		// سیستم

		LocalDate currentdate = LocalDate.now();

		// ================================ تبدیل تاریخ میلادی به تاریخ هجری شمسی

		calTool.GregorianToPersian(currentdate.getYear(),
				currentdate.getMonthValue(), currentdate.getDayOfMonth());

		int Currentdateday;
		Currentdateday = calTool.getDay();

		int Currentdatemonth;
		Currentdatemonth = calTool.getMonth();

		int Currentdateyear;
		Currentdateyear = calTool.getYear();


		int sobriety_years = 0;
		int sobriety_months = 0;
		int sobriety_days = 0;


		// ===================== اختلاف ماه تولد از ماه سیستم بیشتر است
		// یا روز تولد از روز سیستم بیشتر است

		if ( 	(birthmonth > Currentdatemonth) ||(birthdate[2] > Currentdateday) ){

			// A later start day is handled by borrowing a fixed 30-day month, whatever the month's
			// real length.
			if ((birthmonth <= Currentdatemonth) && (birthdate[2] > Currentdateday)) {

			// روز تولد از روز سیستم بزرگ تر است
			
			if (birthmonth == Currentdatemonth) {

				// Same month but a later day means almost a full year. For example, start
				// 1402/05/20 and today 1403/05/10 give 0 years, 11 months, 20 days.
				sobriety_years = Currentdateyear - birthdate[0] - 1;
				sobriety_months=11;
				sobriety_days = 30 - (birthdate[2] - Currentdateday);

			} else {

				sobriety_years = Currentdateyear - birthdate[0];
				sobriety_months = Currentdatemonth - birthmonth - 1;
				sobriety_days = 30 - (birthdate[2] - Currentdateday);

			}

		} else if ((birthmonth > Currentdatemonth) && (birthdate[2] <= Currentdateday)) {

			// ماه تولد از ماه سیستم بزرگ تر است

			sobriety_years = Currentdateyear - birthdate[0] - 1;
			
			// 12 - (12 - 7)
			sobriety_months = 12-(birthmonth - Currentdatemonth);

			sobriety_days = Currentdateday - birthdate[2];

		} else {

			// Both the month and the day are later here, so a year and a month are borrowed.
			sobriety_years = Currentdateyear - birthdate[0] - 1;
			sobriety_months = 12 - ((birthmonth - Currentdatemonth) + 1);
			sobriety_days = 30 - (birthdate[2] - Currentdateday);

		}

	} else {

		// تاریخ تولد از تاریخ جاری کوچک تر است
		sobriety_years = Currentdateyear - birthdate[0];
		// This is reached only when neither the start month nor the start day is after today's, so
		// every part is non-negative.
		sobriety_months = Currentdatemonth - birthmonth;
		sobriety_days = Currentdateday - birthdate[2];
		// سال تولد 1402 و سال جاری 1403 -- سال 1

	}

		// سال، ماه و روز پاکی سبب شده

		elapsed.setYear(sobriety_years);
		elapsed.setMonth(sobriety_months);
		elapsed.setDay(sobriety_days);

		// The returned model holds elapsed counts in the year, month and day fields, not a
		// calendar date.
		return elapsed;

	}

}
