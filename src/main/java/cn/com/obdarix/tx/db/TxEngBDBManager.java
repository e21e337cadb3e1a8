/*
 * Loads English B questions from a SQLite question-bank file and turns them into QuestionDetail
 * items for display. selectQuestion opens the file through openDatabase, reads tk_pquestion rows
 * ordered by id, attaches child rows to grouped questions, and closes the connection before it
 * returns. orgToEngB then flattens that list into one item per plain question and one per child.
 * It restores each item's saved state from the ActiveAndroid UserAnswer table for the current
 * user. dataToItemOption turns an option string into OptionItem objects for both paths, and
 * openDatabase records each database it opens in the static database field.
 */
package cn.com.obdarix.tx.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.lesson.engilshb.EnglishBQuestion;
import cn.com.obdarix.tx.activity.lesson.engilshb.LessonItem;
import cn.com.obdarix.tx.activity.lesson.engilshb.OptionItem;
import cn.com.obdarix.tx.activity.lesson.engilshb.QuestionDetail;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.db.model.UserAnswer;

import com.activeandroid.query.Select;

import java.io.File;
import java.util.ArrayList;

/**
 * 英语B 数据库处理插件
 */
public class TxEngBDBManager {
	// 数据库
	private static SQLiteDatabase database;
	/**
	 * Read at the start of each orgToEngB call. Every UserAnswer lookup in orgToEngB filters by
	 * this user's jPlatformId.
	 */
	private static OBBarUser obBarUser;

	/*
	 * 解析数据
	 */
	public static ArrayList<OptionItem> dataToItemOption(String options,String sequenceId) {
		// Parses an option string such as "A$$1##B$$0". Cells are split on "##". A cell ending in
		// "$$1" is the correct answer. The last three characters of every cell are dropped; an
		// empty cell is skipped and a shorter one is kept whole. sequenceId is a 1-based index of the
		// selected option: "2" selects B, while "0", null or "" selects nothing. Any other value
		// must be numeric.
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		OptionItem item;
		int isSelect;
		if(sequenceId != null && !sequenceId.equals("")){
			isSelect = Integer.valueOf(sequenceId);
		}else{
			isSelect = 0 ;
		}
		// options must not be null, since trim is called on it; split drops trailing empty cells,
		// but a leading "##" yields an empty first cell.
		String cell[] = options.trim().split("##");
		for (int i = 0; i < cell.length; i++) {
			if (cell[i].length() == 0) {
				continue;
			}
			item = new OptionItem();
			if (cell[i].endsWith("$$1")) {
				item.correct = true;// 是否为正确答案
			} else {
				item.correct = false;
			}
			item.content = cell[i].length() >= 3 ? cell[i].substring(0, (cell[i].length() - 3)) : cell[i];
			// i counts every split cell, including skipped empty ones, so for "##A$$1##B$$0" a
			// sequenceId of "1" matches the empty cell and selects nothing, while "2" selects A.
			if (i == (isSelect - 1)) {
				item.selected = true;
			}
			items.add(item);
		}
		return items;
	}

	/*
	 * 打开题库
	 */
	public static SQLiteDatabase openDatabase(String dbPath) {
		// Returns null when no file exists at dbPath; because of the existence check,
		// openOrCreateDatabase here only opens a file and never creates one.
		SQLiteDatabase db = null;
		File file = new File(dbPath);
		if (file.exists()) {
			db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
			// Each successful open replaces the shared static reference.
			database = db;
		}
		return db;
	}

	/*
	 * 将原始数据转换处理
	 */
	public static ArrayList<QuestionDetail> orgToEngB(String dbId,ArrayList<EnglishBQuestion> qOrg) {
		// Null or empty input gives null, not an empty list.
		if (qOrg == null || qOrg.size() == 0) {
			return null;
		}
		// The current user must be set, since its jPlatformId is read for every lookup below.
		obBarUser = OBMainApp.getInstance().getCurrentUser();
		ArrayList<QuestionDetail> questionsDetail = new ArrayList<QuestionDetail>();
		for (int i = 0; i < qOrg.size(); i++) {
			EnglishBQuestion aQuestionItem = qOrg.get(i);
			
			// hasChild 0 yields one detail for the question itself; any other value yields one
			// detail per child and none for the parent, so children must then be non-null.
			if (aQuestionItem.hasChild == 0) {
				QuestionDetail queD = new QuestionDetail();
				// executeSingle gives the first matching saved answer, or null when none is
				// stored.
				UserAnswer uAn = new Select()
						.from(UserAnswer.class)
						.where("goodsId = ? and DBId = ? and userId = ? and QId = ?",
								aQuestionItem.goodsId,dbId,obBarUser.jPlatformId,aQuestionItem.id)
						.executeSingle();
				// Fields are filled crosswise: stem holds dbId, score receives typeId and type
				// receives score.
				queD.stem = dbId ;
				queD.number = aQuestionItem.id;
				queD.score = aQuestionItem.typeId;
				// isSubjective 1 makes isChoice true; such items keep the saved answer as text,
				// while all others get parsed options.
				queD.isChoice = aQuestionItem.isSubjective == 1 ? true : false;
				queD.content = aQuestionItem.content;
				queD.group = aQuestionItem.skill;
				queD.analysis = aQuestionItem.analysis;
				queD.correctAnswer = aQuestionItem.answers;
				queD.type = aQuestionItem.score;
				if(uAn != null){
					queD.answerChanged = uAn.hasDone;
					queD.needSave = uAn.isCorrect ;
					if (queD.isChoice) {
						queD.userAnswer = uAn.answer;
					} else {
						// The saved answer is passed as the selected index, so for these items it
						// must be empty, "0" or a number.
						queD.setOptions(dataToItemOption(aQuestionItem.answers,uAn.answer));
					}
				}else{
					// Without a saved answer an objective question still gets its options with
					// none selected; a subjective one gets neither options nor userAnswer.
					if (!queD.isChoice){
						queD.setOptions(dataToItemOption(aQuestionItem.answers,"0"));
					}
				}
				questionsDetail.add(queD);
			} else {
				for (int j = 0; j < aQuestionItem.children.size(); j++) {
					QuestionDetail queD1 = new QuestionDetail();
					// Child answers are keyed by the child's sortOrder, which selectQuestion fills
					// with the child row's id.
					UserAnswer uAn = new Select()
							.from(UserAnswer.class)
							.where("goodsId = ? and DBId = ? and userId = ? and QId = ?",
									aQuestionItem.goodsId,dbId,obBarUser.jPlatformId,aQuestionItem.children.get(j).sortOrder)
							.executeSingle();
					queD1.stem = dbId ;
					queD1.number = aQuestionItem.children.get(j).sortOrder;
					queD1.score = aQuestionItem.typeId;
					// Every child is treated as an objective item with options, whatever the
					// parent's isSubjective.
					queD1.isChoice = false;
					// The parent's content becomes the shared subject and the child's HTML the
					// content, while level below keeps the parent id.
					queD1.subject = aQuestionItem.content;
					queD1.content = aQuestionItem.children.get(j).questionHtml;
					queD1.group = aQuestionItem.skill;
					queD1.analysis = aQuestionItem.children.get(j).answerData;
					queD1.type = aQuestionItem.children.get(j).level;
					queD1.level = aQuestionItem.id;
					if(uAn != null){
						queD1.answerChanged = uAn.hasDone;
						queD1.needSave = uAn.isCorrect ;
						queD1.setOptions(dataToItemOption(aQuestionItem.children.get(j).optionsData,uAn.answer));
					}else{
						queD1.setOptions(dataToItemOption(aQuestionItem.children.get(j).optionsData,"0"));
					}
					questionsDetail.add(queD1);
				}
			}
		}
		return questionsDetail;
	}

	/*
	 * 查询题库
	 */
	public static ArrayList<EnglishBQuestion> selectQuestion(String db,
			String where, String[] whereArg) {
		ArrayList<EnglishBQuestion> arrayList = new ArrayList<EnglishBQuestion>();
		// Goes through openDatabase, so the static database field is updated as well.
		SQLiteDatabase db1 = openDatabase(db);
		// A missing file shows a short toast and returns null; the search method returns an empty
		// list instead.
		if (db1 == null) {
			Toast.makeText(OBMainApp.getInstance(),"读取题库失败", Toast.LENGTH_SHORT).show();
			return null;
		}
		// The column list is one comma-joined string, which works because the projection is joined
		// into the SELECT text as is.
		Cursor cursor = db1
				.query("tk_pquestion",
						new String[] { "id,goodsId,typeId,content,parentId,hasChild,answers,skill,analysis,score,isSubjective" },
						where, whereArg, null, null, "id");
		while (cursor.moveToNext()) {
			EnglishBQuestion cQuestion = new EnglishBQuestion();
			cQuestion.id = cursor.getInt(cursor.getColumnIndex("id"));
			cQuestion.goodsId = cursor.getInt(cursor.getColumnIndex("goodsId"));
			cQuestion.typeId = cursor.getInt(cursor.getColumnIndex("typeId"));
			cQuestion.content = cursor.getString(cursor.getColumnIndex("content"));
			cQuestion.answers = cursor.getString(cursor.getColumnIndex("answers"));
			cQuestion.skill = cursor.getString(cursor.getColumnIndex("skill"));
			cQuestion.analysis = cursor.getString(cursor.getColumnIndex("analysis"));
			cQuestion.score = cursor.getInt(cursor.getColumnIndex("score"));
			cQuestion.isSubjective = cursor.getInt(cursor.getColumnIndex("isSubjective"));
			cQuestion.hasChild = cursor.getInt(cursor.getColumnIndex("hasChild"));
			// The recite pages read the options (or the answer) and the tip under these names.
			cQuestion.optionsData = cQuestion.answers;
			cQuestion.tip = cQuestion.skill;
			
			// Questions of typeId 4 or 2 are kept only when hasChild is 1; for example, a typeId 2
			// row with hasChild 0 is left out, while every other type is kept whatever its
			// hasChild.
			if(cQuestion.typeId == 4 || cQuestion.typeId == 2){
				if(cQuestion.hasChild == 1){
					cQuestion.children = new ArrayList<LessonItem>();
					// Children are the rows whose parentId equals this question's id, read in id
					// order from the same open connection, so this must run before db1 is closed.
					Cursor cursor1 = db1.query("tk_pquestion",
							new String[] { "id,goodsId,typeId,content,parentId,hasChild,answers,analysis,score" }, 
							"parentId = ?",
							new String[] { String.valueOf(cQuestion.id) }, 
							null, null, "id");
					while (cursor1.moveToNext()) {
						// Child columns map onto LessonItem fields: id to sortOrder, typeId to
						// status, parentId to kind and score to level.
						LessonItem lessonItem = new LessonItem();
						lessonItem.sortOrder = cursor1.getInt(cursor1.getColumnIndex("id"));
						lessonItem.status = cursor1.getInt(cursor1.getColumnIndex("typeId"));
						lessonItem.kind = cursor1.getInt(cursor1.getColumnIndex("parentId"));
						lessonItem.questionHtml = cursor1.getString(cursor1.getColumnIndex("content"));
						lessonItem.optionsData = cursor1.getString(cursor1.getColumnIndex("answers"));
						lessonItem.answerData = cursor1.getString(cursor1.getColumnIndex("analysis"));
						lessonItem.level = cursor1.getInt(cursor1.getColumnIndex("score"));
						cQuestion.children.add(lessonItem);
					}
					cursor1.close();
					// subItems and children refer to the same list.
					cQuestion.subItems = cQuestion.children;
					arrayList.add(cQuestion);
				}
			}else{
				arrayList.add(cQuestion);
			}
		}
		cursor.close();
		// The connection is closed before returning, so callers get plain objects with no open
		// cursor.
		db1.close();
		return arrayList;
	}
	
	/**
	 * Finds rows of one goodsId whose content contains searchWord; searchWord is wrapped in %, and
	 * any % or _ it holds also acts as a wildcard. A missing file gives an empty list.
	 */
	public static ArrayList<EnglishBQuestion> selectSearchQuestion(String db1,int goodsid,String searchWord){
		ArrayList<EnglishBQuestion> arrayList = new ArrayList<EnglishBQuestion>();
		SQLiteDatabase db = openDatabase(db1);
		if (db == null) {
			return arrayList;
		}
		Cursor cursor = db.query("tk_pquestion",
				new String[] { "id,goodsId,typeId,content,parentId,hasChild,isSubjective" },
				"goodsId = ? and content like ?",
				new String[] { String.valueOf(goodsid), "%"+searchWord+"%" }, null, null, "id");
		while (cursor.moveToNext()) {
			
		}
		cursor.close();
		db.close();
		return arrayList;
	}
	

}
